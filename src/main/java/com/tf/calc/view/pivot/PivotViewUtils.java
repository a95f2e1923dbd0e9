package com.tf.calc.view.pivot;

import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.cvcalc.doc.CellRange;

/**
 * Rules about the cells that pivot tables take.
 */
public class PivotViewUtils {

    /**
     * @return whether the cell may be typed into: no pivot table takes it
     */
    public static boolean canEditCell(BookView view, Sheet sheet, int row, int col) {
        for (CellRange range : sheet.getPivotRanges()) {
            if (range.contains(row, col)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same as {@link #canEditCell(BookView, Sheet, int, int)}.
     */
    public static boolean checkEditable(BookView view, Sheet sheet, int row, int col) {
        return canEditCell(view, sheet, row, col);
    }
}
