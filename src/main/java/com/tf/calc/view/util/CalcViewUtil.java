package com.tf.calc.view.util;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.CellSelection;

/**
 * Keeps the selection of a sheet on the sheet after its rows or columns changed.
 */
public class CalcViewUtil {

    /**
     * Selects the active cell alone when the active range no longer lies on the sheet.
     *
     * @param repaint unused: the sheet tells its views of the change
     * @return whether the selection changed
     */
    public static boolean adjustSelection(Sheet sheet, boolean repaint) {
        CellSelection sel = sheet.getSelection();
        CellRange r = sel.getActiveRange();
        if (r.getEndRow() < Sheet.MAX_ROWS && r.getEndCol() < Sheet.MAX_COLUMNS) {
            return false;
        }
        sheet.select(new CellRange(sel.getActiveRow(), sel.getActiveColumn(), sel.getActiveRow(), sel.getActiveColumn()));
        return true;
    }
}
