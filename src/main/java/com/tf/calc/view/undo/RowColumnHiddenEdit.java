package com.tf.calc.view.undo;

import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoableEdit;

import com.tf.cvcalc.doc.Selection;

/**
 * Rows and columns hidden or shown by one command, undone and redone as one.
 */
public class RowColumnHiddenEdit extends CompoundEdit {

    public RowColumnHiddenEdit(UndoableEdit rows, UndoableEdit columns, Selection selection) {
        addEdit(rows);
        addEdit(columns);
        // Rows are added first, so undo takes back the columns first and redo does the rows first.
        // Ending at once keeps later edits out. The selection is not kept.
        end();
    }
}
