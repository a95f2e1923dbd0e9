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
        return getActiveColumn();
    }

    CellSelection copy();

    boolean isEntireSheetSelected(Book book);

    boolean isRowOrColumnSelected(Book book);

    boolean isRangeSelected(Book book);

    CellRange getActiveRange();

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
}
