/*
 * Extends BookOpenCondition unchanged, holding one shared INSTANCE constructed by passing false
 * for the disabling flag.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class FormatCondition extends BookOpenCondition {
    public static final FormatCondition INSTANCE = new FormatCondition(false);

    protected FormatCondition(boolean disabling) {
        super(disabling);
    }
}
