package com.tf.calc.view.pivot;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.Selection;

/**
 * Whether a command may change cells that pivot tables cover.
 */
public class PivotChecker {

    /**
     * @return false when a range of the selection covers a part of a pivot table, not all of it
     */
    public static boolean canModify(Selection selection, Sheet sheet) {
        for (CellRange pivot : sheet.getPivotRanges()) {
            for (CellRange r : selection.getRanges()) {
                // A range may hold a whole pivot table or miss it; only a partial overlap refuses.
                // A sheet without pivot tables allows all.
                if (r.intersects(pivot) && !r.contains(pivot)) {
                    return false;
                }
            }
        }
        return true;
    }
}
