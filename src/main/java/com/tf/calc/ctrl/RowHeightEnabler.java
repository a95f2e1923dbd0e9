package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}: the sizes are set on the rows or columns of selected cells.
 */
public class RowHeightEnabler extends SelectionCondition {
    /**
     * This is a separate instance from ColumnCondition.INSTANCE, though both are built with
     * disabling false.
     */
    public static final RowHeightEnabler INSTANCE = new RowHeightEnabler(false);

    protected RowHeightEnabler(boolean disabling) {
        super(disabling);
    }
}
