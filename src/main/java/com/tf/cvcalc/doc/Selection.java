package com.tf.cvcalc.doc;

/**
 * A selection seen through its active cell.
 */
public interface Selection {

    int getActiveRow();

    int getActiveColumn();

    /**
     * Same as {@link #getActiveColumn()}.
     */
    default int getActiveCol() {
        // Same as getActiveColumn.
        return getActiveColumn();
    }

    CellSelection copy();

    boolean isEntireSheetSelected(Book book);

    boolean isRowOrColumnSelected(Book book);

    boolean isRangeSelected(Book book);

    CellRange getActiveRange();

    int size();

    CellRange get(int index);

    CellPosition getActiveCell();

    int getRangeCount();

    CellRange getRange(int index);

    /**
     * @return whether one cell alone is selected
     */
    boolean isSingleCell();

    /**
     * @return the restriction of the selection, which applies to a sheet when it holds several
     *         ranges
     */
    SelectionState getRestriction();

    boolean isAllSelected(Workbook book);

    boolean isColumnSelection(Workbook book);

    boolean isRowSelection(Workbook book);

    boolean isEntireColumnSelected(Object sheet);

    boolean isEntireRowSelected(Object sheet);

    CellRange[] getRanges();

    void setRanges(CellRange[] ranges);

    /**
     * @return copies of the ranges
     */
    CellRange[] copyRanges();

    /**
     * @return whether the selection meets the rows of a pivot table of the sheet
     */
    boolean intersectsRowLayout(com.tf.calc.doc.Sheet sheet);

    /**
     * @return whether the selection meets the columns of a pivot table of the sheet
     */
    boolean intersectsColumnLayout(com.tf.calc.doc.Sheet sheet);

    /**
     * @return whether the active cell lies in a pivot table of the sheet
     */
    boolean isInPivotTable(com.tf.calc.doc.Sheet sheet);

    /**
     * @return false: merging always merges, there is no centring across the selection here
     */
    default boolean isCenterAcrossTarget() {
        return false;
    }

    /**
     * Selects the range whose sides are set: for the first row, first column, last row and last
     * column, whether it is set and its value; a side not set stays.
     */
    /**
     * @return the index of the active range among the ranges
     */
    int getActiveIndex();

    /** Same as {@link #getActiveIndex()}. */
    default int getActiveRangeIndex() {
        return getActiveIndex();
    }

    void setRange(int index, CellRange range);

    /**
     * @return a copy of the selection as the sheet keeps it, for an edit to select again
     */
    default CellSelection toSheetSelection(Object sheet) {
        // The sheet is not used by this default.
        return copy();
    }

    /**
     * Same as {@link #toSheetSelection(Object)}.
     */
    default CellSelection getRowSelection(Object sheet) {
        return toSheetSelection(sheet);
    }

    /**
     * Same as {@link #toSheetSelection(Object)}.
     */
    default CellSelection getRowBounds(Object sheet) {
        return toSheetSelection(sheet);
    }

    /**
     * Same as {@link #toSheetSelection(Object)}.
     */
    default CellSelection getRangesFor(Object sheet) {
        return toSheetSelection(sheet);
    }

    /**
     * @return what the active range takes in: 0 cells, 1 whole rows, 2 whole columns, 3 the
     *         whole sheet
     */
    default int getType() {
        // getActiveRange must not return null here, and range types must take a null book in
        // isEntireRow and isEntireColumn.
        CellRange range = getActiveRange();
        // The flags add up: a range of whole rows that also spans whole columns gives 1 + 2 = 3.
        return (range.isEntireRow(null) ? 1 : 0) + (range.isEntireColumn(null) ? 2 : 0);
    }

    /**
     * Same as {@link #getType()}.
     */
    default int getSelectionType() {
        return getType();
    }

    /**
     * Each flag decides whether the value after it is applied; the sides whose flag is false stay
     * as they are.
     */
    void setBounds(boolean setRow1, int row1, boolean setCol1, int col1, boolean setRow2, int row2,
            boolean setCol2, int col2);
}
