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
        return findPartialIntersection((CellRange) selection);
    }
}
