package com.tf.calc.view;

/**
 * Ends the editing of the grid when Enter is pressed.
 */
public interface GridController {

    /**
     * @return what handles the active cell of the grid
     */
    CalcViewEditor getCellSelector();

    /**
     * Sizes the selected rows of the sheet to their fonts.
     */
    default void updateRowHeights(com.tf.calc.doc.Sheet sheet) {
        sheet.updateRowHeights();
    }

    /**
     * Shows the sheet anew.
     */
    default void updateView(com.tf.calc.doc.Sheet sheet) {
        sheet.getBook().fireChanged();
    }

    /**
     * Same as {@link FormatController#applyCommaStyle(com.tf.calc.doc.Sheet)}.
     */
    default javax.swing.undo.UndoableEdit applyCommaStyle(com.tf.calc.doc.Sheet sheet) {
        // FormatController has no fields, so a new one on each call acts the same as a shared one.
        return new FormatController().applyCommaStyle(sheet);
    }

    /**
     * Repaints the grid of the active sheet.
     */
    void repaint();
}
