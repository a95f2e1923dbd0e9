package com.tf.calc.view.edit;

import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.exception.EditException;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.undo.InsertDeleteEdit;

/**
 * Inserts whole columns left of the columns of the selection.
 */
public class InsertDeleteEditor extends InsertDeleteHandler {

    public InsertDeleteEditor(CalcWindow window, Sheet sheet) {
        super(window, sheet);
    }

    public void execute() throws EditException {
        // False here inserts columns; false back means nothing changed.
        if (!insertLines(false)) {
            throw new EditException("ID_MSG_CANNOT_SHIFT_CELLS_OFF_SHEET");
        }
    }

    /**
     * Same as {@link #getEdit()}.
     */
    public InsertDeleteEdit getUndoEdit() {
        // The first call ends the edit.
        return getEdit();
    }
}
