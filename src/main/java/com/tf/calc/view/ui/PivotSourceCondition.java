package com.tf.calc.view.ui;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.ctrl.SelectionCondition;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.view.WindowManager;

/**
 * Enables its actions while cells are selected where the pivot table wizard finds a source: the
 * selected range holds data, or for one cell, the cell or one beside it does.
 */
public class PivotSourceCondition extends SelectionCondition {

    public static final PivotSourceCondition INSTANCE = new PivotSourceCondition(false);

    protected PivotSourceCondition(boolean disabling) {
        super(disabling);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        if (!super.isSatisfied()) {
            return false;
        }
        Sheet sheet = WindowManager.getActiveWindow().getActiveSheet();
        CellRange r = sheet.getSelection().getRange(0);
        int row = r.getStartRow();
        int col = r.getStartCol();
        return r.getRowCount() > 1 || r.getColumnCount() > 1 ? sheet.hasData(r)
                : sheet.hasData(new CellRange(Math.max(row - 1, 0), col, row + 1, col))
                        || sheet.hasData(new CellRange(row, Math.max(col - 1, 0), row, col + 1));
    }
}
