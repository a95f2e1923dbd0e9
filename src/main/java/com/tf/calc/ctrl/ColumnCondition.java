package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}: the sizes are set on the rows or columns of selected cells.
 */
public class ColumnCondition extends SelectionCondition {
    /**
     * This is built with disabling false. It is a separate object from
     * ColumnSelectionCondition.INSTANCE.
     */
    public static final ColumnCondition INSTANCE = new ColumnCondition(false);

    protected ColumnCondition(boolean disabling) {
        super(disabling);
    }
}
