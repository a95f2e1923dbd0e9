/*
 * Adds nothing to SelectionCondition; the shared INSTANCE hands false as the disabling flag to the
 * base constructor.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class CellFormatChecker extends SelectionCondition {
    public static final CellFormatChecker INSTANCE = new CellFormatChecker(false);

    protected CellFormatChecker(boolean disabling) {
        super(disabling);
    }
}
