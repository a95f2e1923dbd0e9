package com.tf.calc.view.undo;

/**
 * Another name of {@link CompoundFormatEdit}.
 */
public class MultiSheetUndoableEdit extends CompoundFormatEdit {

    public MultiSheetUndoableEdit(Object view, Object sheets) {
        // Passes both arguments unchanged to CompoundFormatEdit.
        super(view, sheets);
    }
}
