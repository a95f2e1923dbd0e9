/*
 * Extends SelectionCondition with no overrides; its shared INSTANCE passes false for disabling,
 * and the constructor stays protected for subclasses.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class CellSelectionCondition extends SelectionCondition {
    public static final CellSelectionCondition INSTANCE = new CellSelectionCondition(false);

    protected CellSelectionCondition(boolean disabling) {
        super(disabling);
    }
}
