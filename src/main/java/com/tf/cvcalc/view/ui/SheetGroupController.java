/*
 * Behaves exactly as BookOpenCondition; the protected constructor forwards the flag and INSTANCE
 * passes false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class SheetGroupController extends BookOpenCondition {

    public static final SheetGroupController INSTANCE = new SheetGroupController(false);

    protected SheetGroupController(boolean disabling) {
        super(disabling);
    }
}
