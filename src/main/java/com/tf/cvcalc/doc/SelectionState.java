package com.tf.cvcalc.doc;

/**
 * The selection of a sheet as it stands: restricted when it holds several ranges, so that commands
 * that change cells take only a whole row or column holding the active cell.
 */
public class SelectionState {

    private final CellSelection selection;

    public SelectionState(CellSelection selection) {
        // The copy() is kept, not the selection passed in.
        this.selection = selection.copy();
    }

    public boolean isRestricted() {
        // A single range is never restricted.
        return selection.getCount() > 1;
    }

    /**
     * Same as {@link #isRestricted()}.
     */
    public boolean isBlocked(Object book) {
        // The book is not used.
        return isRestricted();
    }

    /**
     * Same as {@link #isRestricted()}.
     */
    public boolean appliesTo(Object sheet) {
        // The sheet is not used.
        return isRestricted();
    }

    public boolean isWholeColumn() {
        CellRange r = selection.getActiveRange();
        // Whole columns run from row 0 to MAX_ROWS - 1, whatever columns the range spans.
        return r.getStartRow() == 0 && r.getEndRow() == com.tf.calc.doc.Sheet.MAX_ROWS - 1;
    }

    public boolean isWholeRow() {
        CellRange r = selection.getActiveRange();
        // Whole rows run from column 0 to MAX_COLUMNS - 1, whatever rows the range spans.
        return r.getStartCol() == 0 && r.getEndCol() == com.tf.calc.doc.Sheet.MAX_COLUMNS - 1;
    }

    public boolean contains(CellPosition cell) {
        return selection.getActiveRange().contains(cell);
    }
}
