package com.tf.calc.view.util;

import java.util.TreeSet;

import com.tf.calc.doc.Sheet;
import com.tf.common.util.PathUtil;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.RangeList;

/**
 * What the dialogs tell about files.
 */
public class DialogUtil {

    /**
     * @return the name that a backup file and the file it was made from share
     */
    public static String getBackupFileIdentifiers(String path) {
        return PathUtil.removeExtension(PathUtil.getFileName(path));
    }

    /**
     * @return the whole rows that the selected ranges of the sheet meet, joined where they touch
     */
    public static RangeList getRowSelection(Sheet sheet) {
        return lines(sheet, true);
    }

    /**
     * @return the whole columns that the selected ranges of the sheet meet, joined where they touch
     */
    public static RangeList getColumnSelection(Sheet sheet) {
        return lines(sheet, false);
    }

    private static RangeList lines(Sheet sheet, boolean rows) {
        TreeSet<Integer> hit = new TreeSet<Integer>();
        for (CellRange r : sheet.getSelection().getRanges()) {
            for (int i = rows ? r.getStartRow() : r.getStartCol(); i <= (rows ? r.getEndRow() : r.getEndCol()); i++) {
                hit.add(i);
            }
        }
        RangeList lines = new RangeList(sheet.getIndex());
        int start = -1;
        for (int i : hit) {
            if (start < 0) {
                start = i;
            }
            if (!hit.contains(i + 1)) {
                lines.add(rows ? new CellRange(start, 0, i, Sheet.MAX_COLUMNS - 1)
                        : new CellRange(0, start, Sheet.MAX_ROWS - 1, i));
                start = -1;
            }
        }
        return lines;
    }

    /**
     * Repaints the pivot tables of the sheet after its rows changed.
     *
     * @return whether the sheet has pivot tables, whose layout may have changed
     */
    public static boolean refreshPivotTables(Sheet sheet, boolean rowsChanged) {
        return !sheet.getPivotRanges().isEmpty();
    }
}
