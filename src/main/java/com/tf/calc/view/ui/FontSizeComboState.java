/*
 * Gives BookOpenCondition a further name; its shared INSTANCE is built passing false as the
 * disabling flag.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class FontSizeComboState extends BookOpenCondition {
    public static final FontSizeComboState INSTANCE = new FontSizeComboState(false);

    protected FontSizeComboState(boolean disabling) {
        super(disabling);
    }
}
