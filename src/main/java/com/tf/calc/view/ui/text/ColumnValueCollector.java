package com.tf.calc.view.ui.text;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Vector;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.Selection;

/**
 * Collects the entries of the column of the active cell, in the list around it.
 */
public class ColumnValueCollector {

    /**
     * @param textOnly whether only text entries are taken, not numbers and other values
     * @return the different entries, as they show, of the other cells of the active cell's column
     *         in the list around it
     */
    public static Vector<String> collect(Selection sel, Sheet sheet, boolean textOnly) {
        int row = sel.getActiveRow();
        int col = sel.getActiveColumn();
        // The region around the active cell sets which rows are scanned; only the active column is
        // read.
        CellRange list = sheet.getCurrentRegion(row, col);
        Set<String> values = new LinkedHashSet<String>();
        for (int r = list.getStartRow(); r <= list.getEndRow(); r++) {
            Object value = sheet.getCell(r, col).getValue();
            // Skips the active row and empty cells. The set keeps first-seen order and keeps one
            // copy of each shown text.
            if (r != row && value != null && (!textOnly || value instanceof String)) {
                values.add(sheet.getCellText(r, col));
            }
        }
        return new Vector<String>(values);
    }
}
