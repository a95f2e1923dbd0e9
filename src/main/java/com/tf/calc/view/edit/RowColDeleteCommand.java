/*
 * Deletes whole columns or whole rows of a sheet's selection, and keeps the undo edit of the
 * deletion for getUndoEdit. execute first checks every cell of the chosen ranges for array
 * formulas that reach outside those ranges. Only after that check passes does it build the edit
 * and the handler, so a refused delete changes nothing.
 */
package com.tf.calc.view.edit;

import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.exception.CalcOperationException;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.undo.RowColUndoEdit;
import com.tf.calc.view.util.DialogUtil;
import com.tf.cvcalc.doc.CellRange;

/**
 * Deletes the whole columns of the selection of a sheet when whole columns are selected, else
 * its whole rows.
 */
public class RowColDeleteCommand {

    private final CalcWindow window;
    private final Sheet sheet;
    /**
     * Stays null until an execute passes the array check; a failed execute leaves the edit of the
     * previous one in place.
     */
    private RowColUndoEdit edit;

    public RowColDeleteCommand(CalcWindow window, Sheet sheet) {
        this.window = window;
        this.sheet = sheet;
    }

    /**
     * @throws CalcOperationException when the rows or columns hold a part of an array formula
     */
    public void execute() throws CalcOperationException {
        CellRange active = sheet.getSelection().getActiveRange();
        // Columns are chosen only when the active range spans every row but not every column: a
        // selected column C gives true, while the whole sheet gives false and so deletes rows.
        boolean columns = active.getRowCount() == Sheet.MAX_ROWS && active.getColumnCount() < Sheet.MAX_COLUMNS;
        for (CellRange range : (columns ? DialogUtil.getColumnSelection(sheet) : DialogUtil.getRowSelection(sheet))
                .getRanges()) {
            for (int i = 0; i < range.getPositionCount(); i++) {
                CellRange array = sheet.getCell(range.getPosition(i).getRow(), range.getPosition(i).getCol()).getArrayRange();
                if (array != null && !range.contains(array)) {
                    throw new CalcOperationException("ID_MSG_CANNOT_MODIFY_PART_OF_ARRAY");
                }
            }
        }
        edit = new RowColUndoEdit(window.getBookView(), sheet);
        InsertDeleteHandler handler = new InsertDeleteHandler(sheet, edit);
        if (columns) {
            handler.deleteColumns(DialogUtil.getColumnSelection(sheet));
        } else {
            handler.delete(DialogUtil.getRowSelection(sheet));
        }
        handler.getEdit();
    }

    public RowColUndoEdit getUndoEdit() {
        return edit;
    }
}
