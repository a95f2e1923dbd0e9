/*
 * Subclasses BookOpenCondition with no overrides and keeps a shared INSTANCE whose disabling flag,
 * given to the base, is false.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class FormatStatePolicy extends BookOpenCondition {
    public static final FormatStatePolicy INSTANCE = new FormatStatePolicy(false);

    protected FormatStatePolicy(boolean disabling) {
        super(disabling);
    }
}
