package com.tf.cvcalc.view;

import com.tf.cvcalc.doc.BookDescriptor;

/**
 * A window that can show other books.
 */
public interface CvCalcWindow {

    /**
     * Shows the book of the context in a window.
     */
    void showBook(BookDescriptor context);

    /**
     * The view of the window's book; getBook gives that book itself.
     */
    com.tf.calc.view.BookView getBookView();

    com.tf.calc.doc.Book getBook();

    /**
     * @return the desktop of the window
     */
    Object getMainBean();
}
