package com.tf.calc.view.edit;

import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.exception.SheetEditException;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.undo.SheetUndoableEdit;

/**
 * Inserts whole columns left of the columns of the selection.
 */
public class ColumnInserter extends InsertDeleteHandler {

    public ColumnInserter(CalcWindow window, Sheet sheet) {
        // This edit must be a SheetUndoableEdit: insert() casts the handler's edit back to it.
        super(sheet, new SheetUndoableEdit(window.getBookView(), sheet));
    }

    /**
     * @return whether there are columns to insert: a selection always has some
     */
    public boolean prepare() {
        return sheet.getSelection().getCount() > 0;
    }

    /**
     * @return the edit of the insert
     */
    public SheetUndoableEdit insert() throws SheetEditException {
        // False means nothing was inserted.
        if (!insertLines(false)) {
            throw new SheetEditException("ID_MSG_CANNOT_SHIFT_CELLS_OFF_SHEET");
        }
        // The first call ends the edit; later calls return the same edit.
        return (SheetUndoableEdit) getEdit();
    }
}
