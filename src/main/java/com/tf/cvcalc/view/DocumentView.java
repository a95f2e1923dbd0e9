package com.tf.cvcalc.view;

import java.beans.PropertyChangeEvent;

import com.tf.calc.view.BookView;

/**
 * A window of a document that the program may close.
 */
public interface DocumentView {

    /**
     * The view of the window's book; getBook gives the book, and getWindow gives the window.
     */
    BookView getBookView();

    /**
     * Tells the listeners of the window of a change, such as "beforeBookClose".
     */
    void propertyChange(PropertyChangeEvent event);

    /**
     * @return the ID under which the program knows the window
     */
    int getApplicationID();

    com.tf.calc.doc.Book getBook();

    com.tf.calc.view.CalcWindow getWindow();

    /** @return the handler of the name, such as "autofill", or null when the window has none */
    Object getHandler(String name);
}
