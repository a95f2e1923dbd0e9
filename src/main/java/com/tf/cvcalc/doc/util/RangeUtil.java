package com.tf.cvcalc.doc.util;

import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.RangeList;

/**
 * Copies of ranges, so that a command keeps the ranges it was given when the selection changes,
 * and the parts of a range left outside others.
 */
public class RangeUtil {

    public static CellRange[] copyOf(CellRange[] ranges) {
        CellRange[] copy = new CellRange[ranges.length];
        for (int i = 0; i < ranges.length; i++) {
            CellRange r = ranges[i];
            // New ranges, so later changes to the originals do not reach the copy; a null entry
            // throws NullPointerException.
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

    /**
     * Adds to the result the parts of the range that lie outside the ranges of the list.
     */
    public static void subtract(CellRange range, RangeList minus, RangeList result) {
        // parts holds the pieces of the range still outside every range of minus handled so far.
        RangeList parts = new RangeList(result.getSheetIndex());
        parts.add(range.copy());
        for (CellRange m : minus.getRanges()) {
            RangeList rest = new RangeList(result.getSheetIndex());
            for (CellRange p : parts.getRanges()) {
                // Each piece splits into at most four: full-width bands above and below the cut,
                // then left and right pieces limited to the cut's rows, so none overlap.
                CellRange cut = p.intersection(m);
                if (cut == null) {
                    rest.add(p);
                    continue;
                }
                if (p.getStartRow() < cut.getStartRow()) {
                    // Rows 0-4 by cols 0-4, minus rows 1-2 by cols 1-2, gives rows 0-0 cols 0-4,
                    // rows 3-4 cols 0-4, rows 1-2 col 0, and rows 1-2 cols 3-4.
                    rest.add(new CellRange(p.getStartRow(), p.getStartCol(), cut.getStartRow() - 1, p.getEndCol()));
                }
                if (cut.getEndRow() < p.getEndRow()) {
                    rest.add(new CellRange(cut.getEndRow() + 1, p.getStartCol(), p.getEndRow(), p.getEndCol()));
                }
                if (p.getStartCol() < cut.getStartCol()) {
                    rest.add(new CellRange(cut.getStartRow(), p.getStartCol(), cut.getEndRow(), cut.getStartCol() - 1));
                }
                if (cut.getEndCol() < p.getEndCol()) {
                    rest.add(new CellRange(cut.getStartRow(), cut.getEndCol() + 1, cut.getEndRow(), p.getEndCol()));
                }
            }
            // Once a range covers all that is left, parts is empty and the later ranges change
            // nothing.
            parts = rest;
        }
        for (CellRange p : parts.getRanges()) {
            // Pieces are added to what result already held; the working lists take result's sheet
            // index.
            result.add(p);
        }
    }
}
