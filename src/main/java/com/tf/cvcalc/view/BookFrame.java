package com.tf.cvcalc.view;

/**
 * A window of a book as the hyperlink commands see it.
 */
public interface BookFrame {

    /**
     * Book of com.tf.cvcalc.doc, unlike the com.tf.calc.doc Book of BookWindow.
     */
    com.tf.cvcalc.doc.Book getBook();

    BookView getBookView();

    java.awt.Window getRealWindow();

    void propertyChange(java.beans.PropertyChangeEvent event);
}
