package com.tf.cvcalc.view.ui;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.ctrl.Condition;
import com.tf.cvcalc.view.WindowManager;

/**
 * Enables its actions while the active cell of the active sheet holds a formula.
 */
public class FormulaController extends Condition {

    public static final FormulaController INSTANCE = new FormulaController(false);

    protected FormulaController(boolean disabling) {
        super(disabling);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        // No active window means no sheet, and the condition fails.
        Sheet sheet = WindowManager.getActiveWindow() == null ? null : WindowManager.getActiveWindow().getActiveSheet();
        // Reads the cell at the selection's row and column; a cell without a formula leaves its
        // actions disabled.
        return sheet != null
                && sheet.getCell(sheet.getSelection().getRow(), sheet.getSelection().getCol()).getFormula() != null;
    }
}
