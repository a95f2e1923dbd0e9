/*
 * Exposes BookOpenCondition under another name, with a shared INSTANCE built with the disabling
 * flag false.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class FontComboCondition extends BookOpenCondition {
    public static final FontComboCondition INSTANCE = new FontComboCondition(false);

    protected FontComboCondition(boolean disabling) {
        super(disabling);
    }
}
