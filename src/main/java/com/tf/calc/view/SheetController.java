package com.tf.calc.view;

/**
 * Reports the errors of the work on a book to the user.
 */
public interface SheetController {

    void showError(Exception e);

    com.tf.calc.doc.Sheet getActiveSheet();

    CalcViewEditor getCellEditor();

    /**
     * Same as {@link FormatController#applyCurrencyStyle(com.tf.calc.doc.Sheet)}.
     */
    default javax.swing.undo.UndoableEdit applyCurrencyStyle(com.tf.calc.doc.Sheet sheet) {
        // A new FormatController is made for each call.
        return new FormatController().applyCurrencyStyle(sheet);
    }

    /**
     * Same as {@link FormatController#applyTimeStyle()}.
     */
    default void applyTimeStyle() {
        new FormatController().applyTimeStyle();
    }
}
