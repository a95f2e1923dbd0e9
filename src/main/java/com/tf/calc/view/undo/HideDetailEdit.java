/*
 * Gives RowColumnHiddenEdit another name, so the row edit and column edit it is given undo and
 * redo as one step.
 */
package com.tf.calc.view.undo;

import javax.swing.undo.UndoableEdit;

import com.tf.cvcalc.doc.Selection;

/**
 * Another name of {@link RowColumnHiddenEdit}.
 */
public class HideDetailEdit extends RowColumnHiddenEdit {

    public HideDetailEdit(UndoableEdit rows, UndoableEdit columns, Selection selection) {
        super(rows, columns, selection);
    }
}
