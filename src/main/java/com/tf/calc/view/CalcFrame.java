package com.tf.calc.view;

import javax.swing.undo.UndoManager;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.Sheet;

/**
 * The main window as the fill commands see it.
 */
public interface CalcFrame {

    Book getBook();

    BookView getBookView();

    Sheet getActiveSheet();

    Sheet getCurrentSheet();

    void propertyChange(java.beans.PropertyChangeEvent event);

    UndoManager getActiveUndoManager();

    CalcWindow getRealWindow();

    com.tf.calc.ctrl.pivot.PivotEditor getPivotEditor();

    /**
     * @return an edit of the cells of the active sheet, noting them as they are now
     */
    default com.tf.calc.view.undo.FormatEdit createFormatEdit(String name) {
        return new com.tf.calc.view.undo.FormatEdit(name, getBookView(), getActiveSheet(),
                new com.tf.cvcalc.doc.CellRange(0, 0, Sheet.MAX_ROWS - 1, Sheet.MAX_COLUMNS - 1));
    }
}
