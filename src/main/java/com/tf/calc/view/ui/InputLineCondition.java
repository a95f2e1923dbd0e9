/*
 * Inherits BookOpenCondition as is, with no overrides and one shared INSTANCE created with the
 * disabling flag false.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class InputLineCondition extends BookOpenCondition {

    public static final InputLineCondition INSTANCE = new InputLineCondition(false);

    protected InputLineCondition(boolean disabling) {
        super(disabling);
    }
}
