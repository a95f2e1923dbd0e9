package com.tf.cvcalc.view;

import com.tf.calc.doc.Book;
import com.tf.calc.view.BookView;

/**
 * A window that shows a book.
 */
public interface BookWindow {

    /**
     * This is com.tf.calc.view.BookView, not the BookView of this package.
     */
    BookView getBookView();

    javax.swing.JMenuBar getJMenuBar();

    Book getBook();

    /**
     * @return the window on the screen
     */
    java.awt.Window getRealWindow();

    Object getSelection();
}
