package com.tf.cvcalc.doc;

import java.util.ArrayList;
import java.util.List;

/**
 * The selected ranges of a sheet and its active cell, which lies in the active range.
 */
public class CellSelection implements Selection {

    private final List<CellRange> ranges = new ArrayList<CellRange>();
    private int activeIndex;
    private int row;
    private int col;

    /**
     * Creates the selection of cell A1.
     */
    public CellSelection() {
        select(new CellRange(0, 0, 0, 0));
    }

    /**
     * @return the row of the active cell
     */
    public int getRow() {
        return row;
    }

    /**
     * @return the column of the active cell
     */
    public int getCol() {
        return col;
    }

    public int getActiveRow() {
        return row;
    }

    public int getActiveColumn() {
        return col;
    }

    /**
     * @return whether one cell alone is selected
     */
    public boolean isSingleCell(BaseSheet sheet) {
        CellRange r = getActiveRange();
        return ranges.size() == 1 && r.getRowCount() == 1 && r.getColumnCount() == 1;
    }

    /**
     * @return whether more than one cell is selected
     */
    public boolean isRangeSelected(BaseSheet sheet) {
        return !isSingleCell(sheet);
    }

    public CellRange getActiveRange() {
        return ranges.get(activeIndex);
    }

    public List<CellRange> getRanges() {
        return new ArrayList<CellRange>(ranges);
    }

    /**
     * Selects one range, its top-left cell becoming the active cell.
     */
    public void select(CellRange range) {
        ranges.clear();
        ranges.add(range);
        activeIndex = 0;
        row = range.getStartRow();
        col = range.getStartCol();
    }

    /**
     * Selects one range and puts the active cell at the given cell of it.
     */
    public void select(CellRange range, int activeRow, int activeCol) {
        select(range);
        row = activeRow;
        col = activeCol;
    }
}
