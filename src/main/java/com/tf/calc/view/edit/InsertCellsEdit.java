package com.tf.calc.view.edit;

import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.exception.CalcModelException;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.undo.SheetUndoableEdit;

/**
 * Inserts whole rows above the rows of the selection, such as all rows when the whole sheet is
 * selected.
 */
public class InsertCellsEdit extends InsertDeleteHandler {

    public InsertCellsEdit(CalcWindow window, Sheet sheet) {
        // The cast in getUndoableEdit() relies on this edit being a SheetUndoableEdit.
        super(sheet, new SheetUndoableEdit(window.getBookView(), sheet));
    }

    /**
     * @throws CalcModelException when cells would be pushed off the sheet
     */
    public void execute() throws CalcModelException {
        // False means nothing was inserted.
        if (!insertLines(true)) {
            throw new CalcModelException("ID_MSG_CANNOT_SHIFT_CELLS_OFF_SHEET");
        }
    }

    public SheetUndoableEdit getUndoableEdit() {
        return (SheetUndoableEdit) getEdit();
    }
}
