package com.tf.cvcalc.doc.util;

import com.tf.cvcalc.doc.CellRange;

/**
 * Copies of ranges, so that a command keeps the ranges it was given when the selection changes.
 */
public class RangeUtil {

    public static CellRange[] copyOf(CellRange[] ranges) {
        CellRange[] copy = new CellRange[ranges.length];
        for (int i = 0; i < ranges.length; i++) {
            CellRange r = ranges[i];
            copy[i] = new CellRange(r.getStartRow(), r.getStartCol(), r.getEndRow(), r.getEndCol());
        }
        return copy;
    }

    /**
     * Same as {@link #copyOf(CellRange[])}.
     */
    public static CellRange[] copy(CellRange[] ranges) {
        return copyOf(ranges);
    }

    /**
     * Same as {@link #copyOf(CellRange[])}.
     */
    public static CellRange[] copyRanges(CellRange[] ranges) {
        return copyOf(ranges);
    }
}
