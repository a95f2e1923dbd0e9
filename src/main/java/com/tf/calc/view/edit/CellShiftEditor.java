package com.tf.calc.view.edit;

import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.exception.EditException;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.view.CalcView;
import com.tf.cvcalc.view.edit.CutPasteState;

/**
 * Inserts cells for copied cells at the selection and pastes them there, or moves cut rows or
 * columns to it.
 */
public class CellShiftEditor extends InsertDeleteHandler {

    /**
     * The message key for every refusal here, when cells would be pushed off the sheet.
     */
    private static final String OFF_SHEET = "ID_MSG_CANNOT_SHIFT_CELLS_OFF_SHEET";

    private final CopiedCells copied;

    /**
     * @param copied the cells to insert, or null on a grouped sheet that takes only the room
     */
    public CellShiftEditor(CalcView window, Sheet sheet, CopiedCells copied) {
        super(window, sheet);
        this.copied = copied;
    }

    public CellShiftEditor(CalcView window, Sheet sheet) {
        this(window, sheet, null);
    }

    /**
     * Inserts whole rows for the copied rows above the selection and pastes them there.
     */
    public void insertLines(Selection src) throws EditException {
        if (!insertLines(true)) {
            throw new EditException(OFF_SHEET);
        }
        // The rows are inserted first, so the paste lands in empty rows, at column 0 of the active
        // range's top row.
        pasteAt(sheet.getSelection().getActiveRange().getStartRow(), 0);
    }

    /**
     * Inserts cells of the selection's size at it, shifting the cells there right, and pastes.
     */
    public void insertCells(Selection src) throws EditException {
        insertCells(src, false);
    }

    /**
     * Inserts cells of the selection's size at it, shifting the cells there down or right, and
     * pastes.
     */
    public void insertCells(Selection src, boolean down) throws EditException {
        CellRange at = sheet.getSelection().getActiveRange();
        // Only cells in the columns (rows) of the range itself shift, so only they can be pushed
        // off.
        if (pushesOff(at, down, down ? at.getStartRow() : at.getStartCol(), down ? at.getRowCount() : at.getColumnCount())) {
            throw new EditException(OFF_SHEET);
        }
        // The room is made before the paste, so the pasted cells overwrite nothing.
        insertCells(at, down);
        pasteAt(at.getStartRow(), at.getStartCol());
    }

    private void pasteAt(int row, int col) {
        // Only copied cells (mode 0) paste; with cut cells or with no cells, only the room is
        // made.
        if (copied != null && copied.getTransferMode() == 0) {
            // Copied cells in mode 0 must also be a CutPasteState, or this cast throws.
            paste((CutPasteState) copied, row, col);
        }
    }

    /**
     * Moves the cut rows before the rows of the selection.
     *
     * @return whether they moved
     * @throws EditException when that would push cells off the sheet
     */
    public boolean moveByRows(Selection src) throws EditException {
        return move(true);
    }

    /**
     * Moves the cut columns before the columns of the selection.
     *
     * @return whether they moved
     * @throws EditException when that would push cells off the sheet
     */
    public boolean moveByColumns(Selection src) throws EditException {
        return move(false);
    }

    /**
     * @throws EditException when the room made for the lines would push cells off the sheet
     */
    private boolean move(boolean rows) throws EditException {
        // Needs cut cells: with none this throws NullPointerException. Only the first cut range
        // moves.
        CellRange from = copied.getRanges()[0];
        int to = rows ? sheet.getSelection().getActiveRange().getStartRow() : sheet.getSelection().getActiveRange().getStartCol();
        int count = rows ? from.getRowCount() : from.getColumnCount();
        // Whole lines shift, so every cell of the sheet is checked.
        if (pushesOff(ALL, rows, to, count)) {
            throw new EditException(OFF_SHEET);
        }
        // False when the place is in or just after the cut lines.
        return moveLines(rows, rows ? from.getStartRow() : from.getStartCol(), count, to);
    }
}
