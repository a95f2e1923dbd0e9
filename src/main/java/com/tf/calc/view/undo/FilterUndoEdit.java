/*
 * Keeps the filter objects from before and after a change and sets the sheet's filter back to one
 * or the other.
 */
package com.tf.calc.view.undo;

import javax.swing.undo.AbstractUndoableEdit;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.AutoFilter;

/**
 * The change of the filter of a sheet.
 */
public class FilterUndoEdit extends AbstractUndoableEdit {

    private final Sheet sheet;
    private final AutoFilter before;
    private final AutoFilter after;

    public FilterUndoEdit(Sheet sheet, AutoFilter before, AutoFilter after) {
        this.sheet = sheet;
        this.before = before;
        this.after = after;
    }

    @Override
    public void undo() {
        // super.undo throws CannotUndoException when undo is not allowed, so the filter stays as
        // it is.
        super.undo();
        sheet.setAutoFilter(before);
    }

    @Override
    public void redo() {
        super.redo();
        sheet.setAutoFilter(after);
    }
}
