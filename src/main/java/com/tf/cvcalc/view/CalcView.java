package com.tf.cvcalc.view;

import java.beans.PropertyChangeEvent;

import javax.swing.text.JTextComponent;
import javax.swing.undo.UndoManager;

import com.tf.calc.doc.Book;
import com.tf.calc.view.BookView;

/**
 * A view of a book.
 */
public interface CalcView {

    BookView getBookView();

    Book getBook();

    Object getSelection();

    /**
     * @return the desktop of the window
     */
    Object getMainBean();

    UndoManager getActiveUndoManager();

    JTextComponent getActiveTextComponent();

    /**
     * Takes a property change event, such as those the window passes to its listeners.
     */
    void propertyChange(PropertyChangeEvent event);
}
