package com.tf.cvcalc.doc;

/**
 * The selection of a sheet, or a list of ranges built like one: groups of an outline, ranges to hide.
 */
public class RangeSelection extends CellSelection implements Selection {

    /** Creates an empty list of ranges. */
    public RangeSelection() {
        setRanges(new CellRange[0]);
    }

    /** Creates the selection of the range between the corners. */
    public RangeSelection(int row1, int col1, int row2, int col2) {
        select(new CellRange(row1, col1, row2, col2));
    }

    /** Same as {@link #copy()}. */
    public CellSelection duplicate() {
        return copy();
    }

    /** Same as {@link #add(CellRange)}. */
    public void addRange(CellRange range) {
        add(range);
    }

    /** Same as {@link #copy()}: the edit of hidden rows notes the sheet's layout itself. */
    public CellSelection getRowStates(Object sheet) {
        // The sheet is not used; the result is a copy of this selection.
        return copy();
    }

    /** Same as {@link #getRowStates(Object)}. */
    public CellSelection getColumnStates(Object sheet) {
        return copy();
    }

    /** Same as {@link #getRowStates(Object)}. */
    public CellSelection captureHiddenState(Object sheet) {
        return copy();
    }

    /** Same as {@link #getRowStates(Object)}. */
    public CellSelection captureOutlineState(Object sheet) {
        return copy();
    }

    /** @return the index of the active range */
    public int getRowSnapshot() {
        // Gives the active range's index, not a row. getColumnSnapshot, getBounds and getExtent
        // give the same value.
        return getActiveIndex();
    }

    /** Same as {@link #getRowSnapshot()}. */
    public int getColumnSnapshot() {
        return getActiveIndex();
    }

    /** Same as {@link #getRowSnapshot()}. */
    public int getBounds() {
        return getActiveIndex();
    }

    /** Same as {@link #getRowSnapshot()}. */
    public int getExtent() {
        return getActiveIndex();
    }
}
