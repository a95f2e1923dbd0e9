/*
 * BookOpenCondition with no override; its one shared INSTANCE hands disabling false to the
 * superclass constructor.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class SheetGroupTarget extends BookOpenCondition {

    public static final SheetGroupTarget INSTANCE = new SheetGroupTarget(false);

    protected SheetGroupTarget(boolean disabling) {
        super(disabling);
    }
}
