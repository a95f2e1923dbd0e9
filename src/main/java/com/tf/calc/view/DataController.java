package com.tf.calc.view;

/**
 * The book view as the data actions see it: the editor of its cells.
 */
public interface DataController {

    CalcViewEditor getCellEditor();

    com.tf.calc.doc.Book getBook();

    /**
     * Tells the views that the cells changed.
     */
    void notifyContentChanged();

    /**
     * Sizes the selected rows of the sheet to their fonts.
     */
    default void revalidateSheet(com.tf.calc.doc.Sheet sheet) {
        sheet.updateRowHeights();
    }

    /**
     * Shows the sheet anew.
     */
    default void refreshSheet(com.tf.calc.doc.Sheet sheet) {
        // The change is fired on the whole book, not only on this sheet.
        sheet.getBook().fireChanged();
    }
}
