/*
 * Exposes BookOpenCondition under another name, with one shared INSTANCE built with the disabling
 * flag false.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class FilterModeControl extends BookOpenCondition {
    public static final FilterModeControl INSTANCE = new FilterModeControl(false);

    protected FilterModeControl(boolean disabling) {
        super(disabling);
    }
}
