package com.tf.calc.view;

import com.tf.calc.doc.exception.SheetEditException;

/**
 * The grid as it tells the errors of inserting cells.
 */
public interface CalcViewPane {

    /**
     * Tells the error.
     *
     * @return whether what the command did before the error is to be undone
     */
    boolean handleException(SheetEditException e);

    void repaint();

    /**
     * Sizes the selected rows of the sheet to their fonts.
     */
    default void updateFonts(com.tf.calc.doc.Sheet sheet) {
        // Which rows are sized is up to the sheet.
        sheet.updateRowHeights();
    }

    /**
     * Shows the sheet anew.
     */
    default void repaintSheet(com.tf.calc.doc.Sheet sheet) {
        // The book's listeners are told rather than repainting this pane alone, so every view of
        // the book shows the change.
        sheet.getBook().fireChanged();
    }
}
