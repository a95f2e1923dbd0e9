package com.tf.calc.view.ui;

import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.PivotSelection;
import com.tf.cvcalc.view.WindowManager;

/**
 * Enables its actions while the field, item or data field of the active cell of a pivot table
 * has another before it.
 */
public class PivotMoveUpCondition extends PivotTableCondition {

    public static final PivotMoveUpCondition INSTANCE = new PivotMoveUpCondition(false);

    protected PivotMoveUpCondition(boolean disabling) {
        super(disabling);
    }

    public boolean isSatisfied() {
        // The pivot test runs first because selection() reads the active window without a null
        // check.
        PivotSelection s = super.isSatisfied() ? selection() : null;
        // The first position is excluded: a header passes from position 1, any other selection
        // from 2.
        return s != null && (s.isHeader() || s.getFieldIndex() != -1 && s.getLastIndex() >= 0 || s.getFieldIndex() == -2)
                && s.getPosition() > (s.isHeader() ? 0 : 1);
    }

    /**
     * Shared with PivotMoveDownCondition; the result is null-checked because the selection may be
     * null.
     */
    static PivotSelection selection() {
        CalcWindow w = WindowManager.getActiveWindow();
        return w.getBookView().getPivotSelection();
    }
}
