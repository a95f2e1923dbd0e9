package com.tf.calc.doc.util;

import com.tf.calc.doc.Sheet;
import com.tf.calc.view.action.ClipboardHelper;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.view.edit.CutPasteState;

/**
 * What is done before the cells of a range are cleared.
 */
public class RangeUtil {

    /**
     * Drops the cells cut from the range of the sheet from the clipboard, since they are cleared.
     */
    public static void beforeClear(Sheet sheet, CellRange range) {
        CutPasteState cells = ClipboardHelper.INSTANCE.getCells();
        // Only clipboard cells in mode 1, from this very sheet, that meet the range are dropped;
        // anything else stays on the clipboard.
        if (cells != null && cells.getMode() == 1 && cells.getSource().getSheet() == sheet
                && range.intersects(cells.getRange())) {
            ClipboardHelper.clear();
        }
    }
}
