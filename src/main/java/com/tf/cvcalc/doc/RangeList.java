package com.tf.cvcalc.doc;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of ranges of one sheet. As a range it stands for the rectangle that holds them all.
 */
public class RangeList extends CellRange {

    private final List<CellRange> ranges = new ArrayList<CellRange>();
    /**
     * This is -1 for a list built from a selection's ranges.
     */
    private final int sheetIndex;

    /**
     * Creates an empty list of ranges of the sheet of that index.
     */
    public RangeList(int sheetIndex) {
        // Until a range is added, the bounds are the single cell 0, 0.
        super(0, 0, 0, 0);
        this.sheetIndex = sheetIndex;
    }

    /**
     * Creates the list of one range of the sheet of that index.
     */
    public RangeList(int sheetIndex, CellRange range) {
        this(sheetIndex);
        add(range);
    }

    /**
     * Creates the list of copies of a selection's ranges, for rules of their sheet; which of them
     * is active does not matter to the list.
     */
    public RangeList(CellRange[] ranges, int activeIndex) {
        this(-1);
        setRanges(com.tf.cvcalc.doc.util.RangeUtil.copyOf(ranges));
    }

    public int getSheetIndex() {
        return sheetIndex;
    }

    /**
     * Adds a range and widens the bounds to it.
     */
    public void add(CellRange range) {
        ranges.add(range);
        // An array is passed because setRanges clears the list before reading the argument. Every
        // add rescans all ranges, so adding n ranges one by one costs O(n²).
        setRanges(ranges.toArray(new CellRange[0]));
    }

    /**
     * Puts these ranges in place of the list.
     */
    public void setRanges(CellRange[] list) {
        ranges.clear();
        // With an empty array, start stays Integer.MAX_VALUE and end stays 0, so the bounds run
        // backwards. This is unlike the 0, 0, 0, 0 of a new list.
        int r1 = Integer.MAX_VALUE, c1 = Integer.MAX_VALUE, r2 = 0, c2 = 0;
        for (CellRange r : list) {
            // Ranges are stored as given, not copied. Changing one later leaves the bounds as they
            // were worked out here.
            ranges.add(r);
            r1 = Math.min(r1, r.getStartRow());
            c1 = Math.min(c1, r.getStartCol());
            r2 = Math.max(r2, r.getEndRow());
            c2 = Math.max(c2, r.getEndCol());
        }
        setBounds(r1, c1, r2, c2);
    }

    /**
     * Adds the ranges.
     */
    public void addRanges(CellRange[] list) {
        for (CellRange r : list) {
            add(r);
        }
    }

    /**
     * Removes the range of the index.
     */
    public void remove(int index) {
        // The index must be from 0 to getCount() - 1, or IndexOutOfBoundsException is thrown.
        ranges.remove(index);
        setRanges(ranges.toArray(new CellRange[0]));
    }

    public int getCount() {
        return ranges.size();
    }

    public CellRange getRange(int index) {
        return ranges.get(index);
    }

    /**
     * Same as {@link #getCount()}.
     */
    public int size() {
        return getCount();
    }

    /**
     * Same as {@link #getRange(int)}.
     */
    public CellRange get(int index) {
        return getRange(index);
    }

    public CellRange[] getRanges() {
        // A new array is built on each call, but it holds the same range objects.
        return ranges.toArray(new CellRange[0]);
    }

    /**
     * Same as {@link #getRanges()}.
     */
    public CellRange[] toArray() {
        return getRanges();
    }

    @Override
    public boolean contains(int row, int col) {
        for (CellRange r : ranges) {
            if (r.contains(row, col)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return whether one range of the list holds the whole range
     */
    @Override
    public boolean contains(CellRange range) {
        // Each range of the other list must lie inside a single range of this one. A1:A4 is not
        // held by A1:A2 together with A3:A4. An empty other list is always held.
        if (range instanceof RangeList) {
            for (CellRange r : ((RangeList) range).ranges) {
                if (!contains(r)) {
                    return false;
                }
            }
            return true;
        }
        for (CellRange r : ranges) {
            // Since r is a rectangle, holding both corners means holding the whole range.
            if (r.contains(range.getStartRow(), range.getStartCol()) && r.contains(range.getEndRow(), range.getEndCol())) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return whether a range of the list shares a cell with the range
     */
    @Override
    public boolean intersects(CellRange range) {
        // An empty list on either side intersects nothing.
        if (range instanceof RangeList) {
            for (CellRange r : ((RangeList) range).ranges) {
                if (intersects(r)) {
                    return true;
                }
            }
            return false;
        }
        for (CellRange r : ranges) {
            if (r.intersects(range)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same as {@link #contains(CellRange)}.
     */
    public boolean containsAll(RangeList ranges) {
        return contains(ranges);
    }

    /**
     * Same as {@link #intersects(CellRange)}.
     */
    public boolean intersectsAny(RangeList ranges) {
        return intersects(ranges);
    }

    /**
     * Same as {@link #copy()}.
     */
    public RangeList duplicate() {
        return copy();
    }

    @Override
    public RangeList copy() {
        // The copy keeps the sheet index and gets a new list, but the range objects are shared.
        RangeList copy = new RangeList(sheetIndex);
        copy.setRanges(getRanges());
        return copy;
    }
}
