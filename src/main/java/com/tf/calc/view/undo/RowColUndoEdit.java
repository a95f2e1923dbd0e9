package com.tf.calc.view.undo;

import java.awt.Component;

import com.tf.calc.doc.Sheet;

/**
 * Another name of {@link InsertDeleteEdit}, for whole rows and columns.
 */
public class RowColUndoEdit extends InsertDeleteEdit {

    public RowColUndoEdit(Component view, Sheet sheet) {
        // Passes both arguments unchanged; as in InsertDeleteEdit, the whole sheet is noted.
        super(view, sheet);
    }
}
