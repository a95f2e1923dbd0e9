package com.tf.calc.view;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.doc.DocumentSettings;
import com.tf.cvcalc.view.SelectionManipulation;
import com.tf.cvcalc.view.SelectionManipulator;

/**
 * Moves the active cell of a book view after Enter, Tab and Shift+Enter: to the next cell, or
 * inside the selected range, wrapping at its ends. Nothing moves while a cell is being edited.
 */
public class SelectionManipulationImpl implements SelectionManipulation, SelectionManipulator {

    private final BookView bookView;

    public SelectionManipulationImpl(BookView bookView) {
        this.bookView = bookView;
    }

    /**
     * {@inheritDoc} The direction is the setting MoveAfterEnter.
     */
    public void moveNext() {
        // String.valueOf turns a missing setting into "null", which falls to the default and moves
        // down.
        switch (String.valueOf(DocumentSettings.getInstance().getValue("MoveAfterEnter"))) {
        case "right":
            move(0, 1);
            break;
        case "up":
            move(-1, 0);
            break;
        case "left":
            move(0, -1);
            break;
        default:
            move(1, 0);
        }
    }

    public void moveActiveCell() {
        move(0, 1);
    }

    public void moveUp() {
        move(-1, 0);
    }

    public void moveInSelection() {
        step(1, true);
    }

    public void moveWithinSelection() {
        step(1, false);
    }

    public void moveUpWithinSelection() {
        step(-1, true);
    }

    /**
     * Nothing is clamped here. The target cell goes to selectCell as computed, even -1 at an edge.
     */
    private void move(int dRow, int dCol) {
        if (!bookView.isEditing()) {
            CellSelection sel = bookView.getActiveSheet().getSelection();
            bookView.getActiveSheetView().selectCell(sel.getRow() + dRow, sel.getCol() + dCol);
        }
    }

    /**
     * Steps the active cell through the active range, down the columns or along the rows.
     */
    private void step(int dir, boolean downColumns) {
        if (bookView.isEditing()) {
            return;
        }
        Sheet sheet = bookView.getActiveSheet();
        CellSelection sel = sheet.getSelection();
        CellRange r = sel.getActiveRange();
        int row = sel.getRow();
        int col = sel.getCol();
        // Example for B2:C3 with the active cell at C3 (row 2, column 2) and dir 1: row 3 is past
        // the end, so the row goes back to 1 and the column wraps from 3 to 1, which gives B2.
        if (downColumns) {
            row += dir;
            if (row > r.getEndRow() || row < r.getStartRow()) {
                row = dir > 0 ? r.getStartRow() : r.getEndRow();
                col = wrap(col + dir, r.getStartCol(), r.getEndCol());
            }
        } else {
            col += dir;
            if (col > r.getEndCol() || col < r.getStartCol()) {
                col = dir > 0 ? r.getStartCol() : r.getEndCol();
                row = wrap(row + dir, r.getStartRow(), r.getEndRow());
            }
        }
        // The range stays selected and only the active cell moves within it.
        sheet.select(r, row, col);
    }

    private static int wrap(int i, int start, int end) {
        // Handles one step past either end, which lands on the other end.
        return i > end ? start : i < start ? end : i;
    }
}
