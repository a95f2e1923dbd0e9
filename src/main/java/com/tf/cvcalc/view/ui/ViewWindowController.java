/*
 * Behaves exactly as BookOpenCondition; its only addition is a shared INSTANCE whose disabling
 * flag is false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class ViewWindowController extends BookOpenCondition {

    public static final ViewWindowController INSTANCE = new ViewWindowController(false);

    protected ViewWindowController(boolean disabling) {
        super(disabling);
    }
}
