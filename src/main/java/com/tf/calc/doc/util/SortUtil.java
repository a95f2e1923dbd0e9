package com.tf.calc.doc.util;

import java.util.ArrayList;
import java.util.List;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.SortElement;

/**
 * The keys of the last sort of a sheet, seen from a range to sort.
 */
public class SortUtil {

    /** @return the keys that lie in the range: columns when rows are sorted, else rows */
    public static SortElement[] filterElements(SortElement[] elements, CellRange range, boolean rows) {
        List<SortElement> inside = new ArrayList<SortElement>();
        for (SortElement e : elements) {
            // The bounds are inclusive: with range columns 2 to 5, keys 1, 3 and 5 keep 3 and 5.
            if (rows ? e.getKey() >= range.getStartCol() && e.getKey() <= range.getEndCol()
                    : e.getKey() >= range.getStartRow() && e.getKey() <= range.getEndRow()) {
                inside.add(e);
            }
        }
        return inside.toArray(new SortElement[0]);
    }

    /** @return whether every key of the last sort lies in the range */
    public static boolean isSameCriteria(SortElement[] old, CellRange range, Sheet sheet, SortElement[] inside,
            boolean rows) {
        // Only lengths are compared. This holds when inside was filtered from old, so an equal
        // length means no key was dropped.
        return old.length == inside.length;
    }

    /** @return the rows by which the range grows to take the keys in: none, the keys lie in it */
    public static int getRowShift(CellRange range, Sheet sheet, SortElement[] elements) {
        // Always 0, and so is getColumnShift.
        return 0;
    }

    /** Same as {@link #getRowShift(CellRange, Sheet, SortElement[])} for columns. */
    public static int getColumnShift(CellRange range, Sheet sheet, SortElement[] elements) {
        return 0;
    }
}
