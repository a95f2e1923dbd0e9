package com.tf.calc.view;

/**
 * Reports the errors of the work on a book to the user.
 */
public interface SheetController {

    void showError(Exception e);

    com.tf.calc.doc.Sheet getActiveSheet();

    CalcViewEditor getCellEditor();
}
