package com.tf.cvcalc.doc;

/**
 * The selected ranges of a sheet and its active cell, which lies in the active range. As a range
 * it stands for the rectangle that holds all selected ranges.
 */
public class CellSelection extends RangeList implements CVSelection, SelectionInfo {

    /**
     * Each select method sets activeIndex, row and col together. activeIndex indexes the ranges of
     * the list.
     */
    private int activeIndex;
    private int row;
    private int col;

    /**
     * Creates the selection of cell A1.
     */
    public CellSelection() {
        super(0);
        // Sheet index 0.
        select(new CellRange(0, 0, 0, 0));
    }

    /**
     * Creates the selection of the cell.
     */
    public CellSelection(int row, int col) {
        super(0);
        select(new CellRange(row, col, row, col));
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
     * Same as {@link #getRanges()}.
     */
    public CellRange[] getSelectedRanges() {
        return getRanges();
    }

    /**
     * Same as {@link #getRanges()}: the ranges that a format goes to.
     */
    public CellRange[] getCurrentFormat() {
        return getRanges();
    }

    /**
     * @return the active cell
     */
    public CellPosition getActiveCell() {
        return new CellPosition(getActiveRow(), getActiveColumn());
    }

    /**
     * @return the active cell
     */
    public CellPosition getCell() {
        return new CellPosition(row, col);
    }

    /**
     * @return whether one cell alone is selected
     */
    public boolean isSingleCell(BaseSheet sheet) {
        CellRange r = getActiveRange();
        // Only one range, and that range is one cell.
        return getCount() == 1 && r.getRowCount() == 1 && r.getColumnCount() == 1;
    }

    /**
     * @return whether the whole sheet is selected
     */
    public boolean isEntireSheetSelected(Book book) {
        CellRange r = getActiveRange();
        // Compares the counts with the sheet's limits; the book is not read.
        return r.getRowCount() == com.tf.calc.doc.Sheet.MAX_ROWS && r.getColumnCount() == com.tf.calc.doc.Sheet.MAX_COLUMNS;
    }

    /**
     * @return whether whole rows or whole columns are selected
     */
    public boolean isRowOrColumnSelected(Book book) {
        CellRange r = getActiveRange();
        return r.getRowCount() == com.tf.calc.doc.Sheet.MAX_ROWS || r.getColumnCount() == com.tf.calc.doc.Sheet.MAX_COLUMNS;
    }

    /**
     * @return whether more than one cell is selected
     */
    public boolean isRangeSelected(Book book) {
        // True when there is more than one range, or when the active range holds more than one
        // cell.
        return !isSingleCell(null);
    }

    public boolean isSingleCell() {
        return isSingleCell(null);
    }

    public SelectionState getRestriction() {
        return new SelectionState(this);
    }

    /**
     * Same as {@link #getRestriction()}.
     */
    public SelectionState getRangeGuard() {
        return getRestriction();
    }

    /**
     * Same as {@link #isEntireSheetSelected(Book)}.
     */
    public boolean isAllSelected(Workbook book) {
        return isEntireSheetSelected(null);
    }

    /**
     * @return whether whole columns are selected
     */
    public boolean isColumnSelection(Workbook book) {
        return getActiveRange().getRowCount() == com.tf.calc.doc.Sheet.MAX_ROWS;
    }

    /**
     * @return whether whole rows are selected
     */
    public boolean isRowSelection(Workbook book) {
        return getActiveRange().getColumnCount() == com.tf.calc.doc.Sheet.MAX_COLUMNS;
    }

    /**
     * Same as {@link #isColumnSelection(Workbook)}.
     */
    public boolean isEntireColumnSelected(Object sheet) {
        return isColumnSelection(null);
    }

    /**
     * Same as {@link #isRowSelection(Workbook)}.
     */
    public boolean isEntireRowSelected(Object sheet) {
        return isRowSelection(null);
    }

    /**
     * @return this selection, which is the selected range
     */
    public CellSelection getSelectedRange() {
        return this;
    }

    /**
     * @return whether more than one cell is selected
     */
    public boolean isRangeSelected(BaseSheet sheet) {
        return !isSingleCell(sheet);
    }

    /** Puts the range in place of the range of the index. */
    public void setRange(int index, CellRange range) {
        CellRange[] ranges = getRanges();
        // The index must lie in 0..getCount()-1, or the array store throws. The active index and
        // active cell stay as they were.
        ranges[index] = range;
        setRanges(ranges);
    }

    public int getActiveIndex() {
        return activeIndex;
    }

    public CellRange getActiveRange() {
        return getRange(activeIndex);
    }

    /**
     * Same as {@link #getCount()}.
     */
    public int getRangeCount() {
        return getCount();
    }

    /**
     * Selects one range, its top-left cell becoming the active cell; a selection or list of ranges
     * is selected as its ranges.
     */
    public void select(CellRange range) {
        // CellSelection is tested before RangeList because it is a RangeList too. In the other
        // order the active cell of the other selection would be lost.
        if (range instanceof CellSelection) {
            select((CellSelection) range);
            return;
        }
        if (range instanceof RangeList) {
            select((RangeList) range);
            return;
        }
        // setBounds sorted the corners, so the start is the top-left cell.
        setRanges(new CellRange[] {range});
        activeIndex = 0;
        row = range.getStartRow();
        col = range.getStartCol();
    }

    /**
     * Selects one range and puts the active cell at the given cell of it.
     */
    public void select(CellRange range, int activeRow, int activeCol) {
        select(range);
        // The active cell is not checked to lie in the range.
        row = activeRow;
        col = activeCol;
    }

    /**
     * Selects the ranges of the list, the top-left cell of the first becoming the active cell.
     */
    public void select(RangeList list) {
        setRanges(list.getRanges());
        activeIndex = 0;
        // Expects the list to hold at least one range.
        row = list.getRange(0).getStartRow();
        col = list.getRange(0).getStartCol();
    }

    /**
     * Selects the ranges of another selection, with its active cell.
     */
    public void select(CellSelection other) {
        setRanges(other.getRanges());
        activeIndex = other.activeIndex;
        row = other.row;
        col = other.col;
    }

    /**
     * @return a selection of the same ranges and active cell
     */
    @Override
    public CellSelection copy() {
        // The copy starts as A1 and then takes everything from this selection.
        CellSelection copy = new CellSelection();
        copy.select(this);
        return copy;
    }

    /**
     * Same as {@link #getRanges()}.
     */
    public CellRange[] getRangeArray() {
        return getRanges();
    }

    public CellRange[] copyRanges() {
        CellRange[] copy = getRanges();
        for (int i = 0; i < copy.length; i++) {
            // Each range becomes its own copy, with its $ flags kept.
            copy[i] = copy[i].copy();
        }
        return copy;
    }

    public boolean intersectsRowLayout(com.tf.calc.doc.Sheet sheet) {
        return meetsPivot(sheet, true);
    }

    public boolean intersectsColumnLayout(com.tf.calc.doc.Sheet sheet) {
        return meetsPivot(sheet, false);
    }

    /**
     * When rows is true, only row spans are compared and columns are ignored; when false, the
     * other way round. Any selected range meeting any pivot range counts.
     */
    private boolean meetsPivot(com.tf.calc.doc.Sheet sheet, boolean rows) {
        for (CellRange pivot : sheet.getPivotRanges()) {
            for (CellRange r : getRanges()) {
                if (rows ? r.getStartRow() <= pivot.getEndRow() && r.getEndRow() >= pivot.getStartRow()
                        : r.getStartCol() <= pivot.getEndCol() && r.getEndCol() >= pivot.getStartCol()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isInPivotTable(com.tf.calc.doc.Sheet sheet) {
        for (CellRange pivot : sheet.getPivotRanges()) {
            // Only the active cell counts, not the rest of the selection.
            if (pivot.contains(getActiveRow(), getActiveColumn())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each flag picks either the new value or the matching edge of the active range. Example: with
     * active range A1:C4, only setRow2 true and row2 9 give A1:C10. The whole selection becomes
     * that one range.
     */
    public void setBounds(boolean setRow1, int row1, boolean setCol1, int col1, boolean setRow2, int row2,
            boolean setCol2, int col2) {
        CellRange r = getActiveRange();
        // The active cell is kept, even if the new range leaves it out.
        select(new CellRange(setRow1 ? row1 : r.getStartRow(), setCol1 ? col1 : r.getStartCol(),
                setRow2 ? row2 : r.getEndRow(), setCol2 ? col2 : r.getEndCol()), row, col);
    }
}
