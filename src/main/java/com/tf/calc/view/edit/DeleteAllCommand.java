package com.tf.calc.view.edit;

import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.exception.InsertDeleteException;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.undo.SheetEdit;
import com.tf.cvcalc.doc.CellRange;

/**
 * Deletes everything of a sheet: its cells and their comments.
 */
public class DeleteAllCommand {

    private final CalcWindow window;
    private final Sheet sheet;
    /**
     * Every cell, from the first row and column to the last, inclusive.
     */
    private final CellRange all = new CellRange(0, 0, Sheet.MAX_ROWS - 1, Sheet.MAX_COLUMNS - 1);
    private SheetEdit edit;

    public DeleteAllCommand(CalcWindow window, Sheet sheet) {
        this.window = window;
        this.sheet = sheet;
    }

    /**
     * Notes the cells as they are.
     */
    public void prepare() {
        // Must run before execute(), which ends this edit: without it, execute() throws
        // NullPointerException.
        edit = new SheetEdit(window.getBookView(), sheet, all);
    }

    /**
     * @throws InsertDeleteException when the sheet is protected
     */
    public void execute() throws InsertDeleteException {
        // Checked before any change, so a protected sheet stays as it was and the edit is not
        // ended.
        if (sheet.isProtected()) {
            throw new InsertDeleteException("ID_MSG_LOCKED_CELL");
        }
        sheet.clearCells(all);
        edit.end();
    }

    public SheetEdit getEdit() {
        return edit;
    }
}
