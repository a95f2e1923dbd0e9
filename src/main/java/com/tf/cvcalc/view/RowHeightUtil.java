package com.tf.cvcalc.view;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;

/**
 * Lays out the heights of rows after they changed.
 */
public class RowHeightUtil {

    /**
     * Gives the shown rows of the range that have no height the default height.
     *
     * @param fit whether the heights are fitted to the contents; the rows are laid out the same way
     */
    public static void adjustRowHeights(Sheet sheet, CellRange range, boolean fit) {
        // The rows from first to last go through this one path whatever fit is.
        sheet.getRowDimension().showEmpty(range.getFirstRow(), range.getLastRow());
    }
}
