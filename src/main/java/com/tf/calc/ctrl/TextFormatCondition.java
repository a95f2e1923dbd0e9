/*
 * Gives BookOpenCondition behaviour under another type; the shared INSTANCE hands false to the
 * superclass as its disabling flag.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class TextFormatCondition extends BookOpenCondition {
    public static final TextFormatCondition INSTANCE = new TextFormatCondition(false);

    protected TextFormatCondition(boolean disabling) {
        super(disabling);
    }
}
