package com.tf.cvcalc.doc;

import java.util.ArrayList;

/**
 * The merged areas of a sheet.
 */
public class MergedRegions extends ArrayList<CellRange> {

    /**
     * @return a merged area that the range holds only a part of, or null
     */
    public CellRange findPartialIntersection(CellRange range) {
        for (CellRange merged : this) {
            // A merged area lying wholly inside the range does not count; only one cut by the
            // range's edge does. The first such area is returned.
            if (range.intersects(merged) && !range.contains(merged)) {
                return merged;
            }
        }
        return null;
    }

    /**
     * Same as {@link #findPartialIntersection(CellRange)}, for a selection.
     */
    public CellRange findPartialOverlap(Selection selection) {
        // The selection must also be a CellRange, or the cast throws ClassCastException.
        return findPartialIntersection((CellRange) selection);
    }

    /**
     * @return the merged area that holds the cell, or null
     */
    public CellArea findArea(int row, int col) {
        for (CellRange r : this) {
            if (r.contains(row, col)) {
                // A new CellArea is built on each call, so changing it leaves the list as it was.
                return new CellArea(r.getStartRow(), r.getStartCol(), r.getEndRow(), r.getEndCol());
            }
        }
        return null;
    }
}
