package com.tf.calc.view.edit;

import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.exception.CellEditException;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.undo.InsertDeleteEdit;
import com.tf.cvcalc.doc.CellSelection;

/**
 * Inserts whole rows above the rows of a selection.
 */
public class InsertRowsEdit extends InsertDeleteHandler {

    public InsertRowsEdit(CalcWindow window, Sheet sheet) {
        super(window, sheet);
    }

    /**
     * @param rows the whole rows of the selection
     * @return true
     * @throws CellEditException when cells would be pushed off the sheet
     */
    public boolean insert(CellSelection rows) throws CellEditException {
        // The rows come from the sheet's selection.
        if (!insertLines(true)) {
            throw new CellEditException();
        }
        // Always true; a refusal comes as the exception.
        return true;
    }

    /**
     * Same as {@link #getEdit()}.
     */
    public InsertDeleteEdit getUndoableEdit() {
        return getEdit();
    }
}
