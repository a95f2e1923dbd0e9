package com.tf.calc.view.ui;

import com.tf.calc.view.PivotSelection;

/**
 * Enables its actions while the field, item or data field of the active cell of a pivot table
 * has another after it.
 */
public class PivotMoveDownCondition extends PivotTableCondition {

    public static final PivotMoveDownCondition INSTANCE = new PivotMoveDownCondition(false);

    protected PivotMoveDownCondition(boolean disabling) {
        super(disabling);
    }

    public boolean isSatisfied() {
        // The pivot test runs first because selection() reads the active window without a null
        // check.
        PivotSelection s = super.isSatisfied() ? PivotMoveUpCondition.selection() : null;
        // The last position is excluded for headers, so with 3 items a header passes only below 2
        // and any other selection below 3.
        return s != null && (s.isHeader() || s.getFieldIndex() != -1 && s.getLastIndex() >= 0 || s.getFieldIndex() == -2)
                && s.getPosition() < s.getItemCount() - (s.isHeader() ? 1 : 0);
    }
}
