package com.tf.calc.view.undo;

/**
 * Another name of {@link CompoundFormatEdit}.
 */
public class MultiSheetEdit extends CompoundFormatEdit {

    public MultiSheetEdit(Object view, int activeSheet) {
        // Passes both arguments unchanged to CompoundFormatEdit.
        super(view, activeSheet);
    }
}
