package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}: the sizes are set on the rows or columns of selected cells.
 */
public class ColumnSelectionCondition extends SelectionCondition {
    /**
     * This is its own instance, so comparing it by identity with ColumnCondition.INSTANCE fails.
     */
    public static final ColumnSelectionCondition INSTANCE = new ColumnSelectionCondition(false);

    protected ColumnSelectionCondition(boolean disabling) {
        super(disabling);
    }
}
