package com.tf.cvcalc.doc.util;

import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.RangeList;

/**
 * Another name of {@link RangeUtil}.
 */
public class RangeUtils {

    public static CellRange[] copyRanges(CellRange[] ranges) {
        // Calls copyOf directly, so the result matches RangeUtil.copyRanges.
        return RangeUtil.copyOf(ranges);
    }

    /**
     * Same as {@link RangeUtil#subtract(CellRange, RangeList, RangeList)}.
     */
    public static void subtract(CellRange range, RangeList minus, RangeList result) {
        RangeUtil.subtract(range, minus, result);
    }
}
