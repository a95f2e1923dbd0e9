package com.tf.cvcalc.view;

import javax.swing.undo.UndoableEdit;

/**
 * Another name of {@link com.tf.calc.view.CalcBookView}.
 */
public interface BookView extends com.tf.calc.view.CalcBookView {

    com.tf.calc.view.SheetView getActiveSheetView();

    com.tf.calc.view.SheetView getViewport();

    /**
     * Same as {@link #getActiveSheetView()}.
     */
    default com.tf.calc.view.SheetView getGridComponent() {
        return getActiveSheetView();
    }

    com.tf.calc.doc.Sheet getCurrentSheet();

    void doLayout();

    /**
     * Same as {@link #beginEdit()}.
     */
    default void beginBusy() {
        // Each default only forwards, so overriding beginEdit, addEdit or endEdit changes these as
        // well.
        beginEdit();
    }

    /**
     * Same as {@link #addEdit(UndoableEdit)}.
     */
    default void postEdit(UndoableEdit edit) {
        addEdit(edit);
    }

    /**
     * Same as {@link #endEdit()}.
     */
    default void endBusy() {
        endEdit();
    }
}
