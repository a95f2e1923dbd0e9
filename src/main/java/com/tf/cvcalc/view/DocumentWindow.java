package com.tf.cvcalc.view;

import com.tf.calc.view.BookView;
import com.tf.cvcalc.doc.BookDescriptor;

/**
 * A window that shows a document and its selection.
 */
public interface DocumentWindow extends BookWindow, CVWindow {

    /**
     * The view of the shown book. getSelection tells cells from shapes or charts, and getInputMode
     * tells whether a cell is being edited.
     */
    BookView getBookView();

    /**
     * @return the selection: a {@link com.tf.cvcalc.doc.CellSelection}, a shape or a chart
     */
    Object getSelection();

    /**
     * @return the desktop of the window
     */
    Object getMainBean();

    /**
     * @return 0 while no cell is being edited, 1 while one is
     */
    int getInputMode();

    /**
     * Tells the window's listeners of a change, such as of the cells.
     */
    void propertyChange(java.beans.PropertyChangeEvent event);

    /**
     * Shows a book in a window.
     */
    void showBook(BookDescriptor book);
}
