/*
 * Subclasses SelectionCondition with no overrides, keeping a shared INSTANCE whose disabling flag,
 * handed to the base constructor, is false.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class NumberFormatCondition extends SelectionCondition {
    public static final NumberFormatCondition INSTANCE = new NumberFormatCondition(false);

    protected NumberFormatCondition(boolean disabling) {
        super(disabling);
    }
}
