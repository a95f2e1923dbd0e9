/*
 * Another name for BookOpenCondition; INSTANCE is a shared object whose disabling flag is false
 * when it is built.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class FilterModeController extends BookOpenCondition {
    public static final FilterModeController INSTANCE = new FilterModeController(false);

    protected FilterModeController(boolean disabling) {
        super(disabling);
    }
}
