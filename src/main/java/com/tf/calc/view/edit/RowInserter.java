/*
 * Inserts rows above the selected rows and records them in a CalcUndoableEdit made for the
 * window's book view; a refused insert becomes an EditException.
 */
package com.tf.calc.view.edit;

import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.exception.EditException;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.undo.CalcUndoableEdit;

/**
 * Inserts whole rows above the rows of the selection.
 */
public class RowInserter extends InsertDeleteHandler {

    public RowInserter(CalcWindow window, Sheet sheet) {
        super(sheet, new CalcUndoableEdit(window.getBookView(), sheet));
    }

    public void insert() throws EditException {
        if (!insertLines(true)) {
            throw new EditException("ID_MSG_CANNOT_SHIFT_CELLS_OFF_SHEET");
        }
    }

    @Override
    public CalcUndoableEdit getEdit() {
        // The cast holds because the constructor hands the superclass a CalcUndoableEdit.
        return (CalcUndoableEdit) super.getEdit();
    }
}
