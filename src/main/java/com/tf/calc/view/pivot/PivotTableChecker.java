package com.tf.calc.view.pivot;

import com.tf.calc.doc.Sheet;
import com.tf.calc.view.util.MessageUtil;
import com.tf.cvcalc.doc.CellRange;

/**
 * Keeps commands from changing a part of a pivot table.
 */
public class PivotTableChecker {

    /**
     * @return false, after telling so, when the range meets a pivot table of the sheet
     */
    public static boolean checkRange(CellRange range, Sheet sheet) {
        for (CellRange pivot : sheet.getPivotRanges()) {
            // Any overlap refuses, even one covering the whole table; the message shows once, for
            // the first table met.
            if (range.intersects(pivot)) {
                MessageUtil.showMessage("ID_MSG_CANNOT_CHANGE_PIVOT_TABLE", 2);
                return false;
            }
        }
        return true;
    }

    /**
     * Same as {@link PivotViewUtils#canEditCell(BookView, Sheet, int, int)}.
     */
    public static boolean checkCell(com.tf.calc.view.BookView view, Sheet sheet, int row, int col) {
        // Forwards the check; no message is shown for a refused cell.
        return PivotViewUtils.canEditCell(view, sheet, row, col);
    }
}
