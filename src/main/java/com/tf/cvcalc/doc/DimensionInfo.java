package com.tf.cvcalc.doc;

import java.util.Map;
import java.util.TreeMap;

/**
 * The sizes of the rows or the columns of a sheet in pixels: a default size and the sizes that
 * differ from it.
 */
public class DimensionInfo implements Cloneable, LayoutInfo, ColumnInfo, ColumnController {

    /**
     * Used for every index that has no entry in sizes.
     */
    private int defaultSize;
    /**
     * Holds only sizes that differ from the default. isUniform relies on this.
     */
    private TreeMap<Integer, Integer> sizes = new TreeMap<Integer, Integer>();
    private PageBreakInfo breaks = new PageBreakInfo();
    /** The sizes that the hidden indexes had before they were hidden, -1 for the default size. */
    private TreeMap<Integer, Integer> hidden = new TreeMap<Integer, Integer>();

    public DimensionInfo(int defaultSize) {
        this.defaultSize = defaultSize;
    }

    public int getDefaultSize() {
        return defaultSize;
    }

    /**
     * Sets the size of the rows or columns whose size was not set.
     */
    public void setDefaultSize(int size) {
        // Indexes with no stored size follow the new default. Stored sizes stay as they are.
        defaultSize = size;
    }

    public double getDefaultWidth() {
        return defaultSize;
    }

    public double getMargin() {
        return getGridLineWidth();
    }

    public int getSize(int index) {
        return sizes.getOrDefault(index, defaultSize);
    }

    public void setSize(int index, int size) {
        // Any size other than 0 shows the index again and drops the size kept for it, so a later
        // show does not bring the old size back.
        if (size != 0) {
            hidden.remove(index);
        }
        // A size 0 is stored unless the default is 0.
        if (size == defaultSize) {
            sizes.remove(index);
        } else {
            sizes.put(index, size);
        }
    }

    /**
     * {@inheritDoc} A hidden index has the size 0 and keeps the size it had.
     */
    public void setHidden(int first, int last, boolean hide) {
        for (int i = first; i <= last; i++) {
            // Hiding twice keeps the first saved size rather than the 0 set by the first hide.
            if (hide && !hidden.containsKey(i)) {
                // -1 stands for the default size. Showing then gives the default of that moment,
                // e.g. 25 if the default went from 20 to 25 while hidden.
                hidden.put(i, sizes.getOrDefault(i, -1));
                // Size 0 leaves the entry in hidden, because setSize removes it only for sizes
                // other than 0.
                setSize(i, 0);
            } else if (!hide && hidden.containsKey(i)) {
                // Removed here because setSize keeps the entry when the restored size is 0, as
                // with a default of 0.
                int size = hidden.remove(i);
                setSize(i, size < 0 ? defaultSize : size);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public void setHidden(Selection selection, boolean hide) {
        for (int i = 0; i < selection.getRangeCount(); i++) {
            // Uses the column bounds of each range, whichever dimension this object holds.
            setHidden(selection.getRange(i).getFirstColumn(), selection.getRange(i).getLastColumn(), hide);
        }
    }

    /**
     * Same as {@link #setHidden(Selection, boolean)}.
     */
    public void setSelectionHidden(Selection selection, boolean hide) {
        setHidden(selection, hide);
    }

    /**
     * Same as {@link #setHidden(int, int, boolean)} for one column.
     */
    public void setColumnHidden(int column, boolean hide) {
        setHidden(column, column, hide);
    }

    /**
     * Gives the indexes from first to last that are shown and have the size 0 the default size.
     */
    public void showEmpty(int first, int last) {
        for (int i = first; i <= last; i++) {
            // Hidden indexes keep the size 0. Only shown indexes of size 0 get the default.
            if (!hidden.containsKey(i) && getSize(i) == 0) {
                setSize(i, defaultSize);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public void updateRange(CVRange range, boolean insertEdit) {
        // Only the columns count, and insertEdit makes no difference.
        showEmpty(range.getFirstColumn(), range.getLastColumn());
    }

    public double getColumnWidth(int column) {
        return getSize(column);
    }

    public double getGridLineWidth() {
        // Each column includes one pixel of grid line.
        return 1;
    }

    /**
     * @return the offset of the start of the row or column from the start of the sheet
     */
    public int getPosition(int index) {
        // Starts as if every size were the default, then adds each stored difference. With default
        // 20 and size 50 at index 2, index 5 starts at 5*20 + 30 = 130.
        int pos = index * defaultSize;
        // headMap leaves out the index itself, so its own size is not counted.
        for (Map.Entry<Integer, Integer> e : sizes.headMap(index).entrySet()) {
            pos += e.getValue() - defaultSize;
        }
        return pos;
    }

    /**
     * @return the row or column at the offset, at least 0
     */
    public int indexAt(int pos) {
        // With default 20 and size 50 at index 2, offsets 0 to 39 fall in indexes 0 and 1, offsets
        // 40 to 89 in index 2, and offset 95 in index 3.
        int index = 0;
        int start = 0;
        for (Map.Entry<Integer, Integer> e : sizes.entrySet()) {
            int before = start + (e.getKey() - index) * defaultSize;
            // The offset lies in the default-sized run before this entry, which the line after the
            // loop works out.
            if (pos < before) {
                break;
            }
            // An index of size 0 never matches, so an offset at a hidden index falls to the next
            // one.
            if (pos < before + e.getValue()) {
                return e.getKey();
            }
            start = before + e.getValue();
            index = e.getKey() + 1;
        }
        // Offsets before the sheet give 0.
        return Math.max(0, index + (pos - start) / defaultSize);
    }

    /**
     * @return the manual page breaks before the indexes
     */
    public PageBreakInfo getBreaks() {
        return breaks;
    }

    public void setBreaks(PageBreaks breaks) {
        // Builds a new object, so a PageBreakInfo that getBreaks returned before no longer belongs
        // to this one.
        this.breaks = new PageBreakInfo();
        this.breaks.getBreaks().addAll(breaks.getBreaks());
    }

    /**
     * {@inheritDoc}
     */
    public void invalidate(int index) {
    }

    /**
     * {@inheritDoc}
     */
    public void applyBreak(Object sheet, PageBreak pageBreak, boolean columns) {
        // The sheet and the dimension are not used, so the break goes to the same list either way.
        breaks.add(pageBreak);
    }

    /**
     * @return whether every index has the default size
     */
    public boolean isUniform() {
        // A hidden index has size 0, so hiding makes this false unless the default is 0.
        return sizes.isEmpty();
    }

    /**
     * Moves the sizes from an index on by the count; a negative count drops the sizes before them.
     */
    public void shift(int at, int count) {
        // sizes and hidden move together, so a saved size stays with its index.
        sizes = shifted(sizes, at, count);
        hidden = shifted(hidden, at, count);
    }

    private static TreeMap<Integer, Integer> shifted(TreeMap<Integer, Integer> map, int at, int count) {
        // Keys before at keep their place.
        TreeMap<Integer, Integer> moved = new TreeMap<Integer, Integer>(map.headMap(at));
        for (Map.Entry<Integer, Integer> e : map.tailMap(at).entrySet()) {
            // Count 2 moves key 3 to 5. Count -2 drops keys 3 and 4 and moves key 5 to 3.
            if (count > 0 || e.getKey() >= at - count) {
                moved.put(e.getKey() + count, e.getValue());
            }
        }
        return moved;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object clone() {
        try {
            DimensionInfo copy = (DimensionInfo) super.clone();
            // super.clone shares the maps and the breaks, so each one is cloned. Integer keys and
            // values need no deeper copy.
            copy.sizes = (TreeMap<Integer, Integer>) sizes.clone();
            copy.hidden = (TreeMap<Integer, Integer>) hidden.clone();
            copy.breaks = (PageBreakInfo) breaks.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot happen, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
