/*
 * Forwards to RangeUtil.beforeClear, which empties the clipboard when cells cut from the sheet
 * overlap the range being cleared.
 */
package com.tf.calc.doc.util;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;

/**
 * Another name of {@link RangeUtil}.
 */
public class ClearUtil {

    public static void prepareClear(Sheet sheet, CellRange range) {
        RangeUtil.beforeClear(sheet, range);
    }
}
