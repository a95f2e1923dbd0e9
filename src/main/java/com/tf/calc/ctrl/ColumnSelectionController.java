/*
 * Adds nothing to SelectionCondition; the shared INSTANCE is built with disabling false, and the
 * protected constructor lets subclasses reuse it.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class ColumnSelectionController extends SelectionCondition {
    public static final ColumnSelectionController INSTANCE = new ColumnSelectionController(false);

    protected ColumnSelectionController(boolean disabling) {
        super(disabling);
    }
}
