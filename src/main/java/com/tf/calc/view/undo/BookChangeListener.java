package com.tf.calc.view.undo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Tells a view, as "miscModified", of each change of a book while it listens.
 */
public class BookChangeListener implements ChangeListener {

    private final Object book;
    private final PropertyChangeListener context;

    public BookChangeListener(Object book, PropertyChangeListener context) {
        this.book = book;
        this.context = context;
    }

    public void stateChanged(ChangeEvent e) {
        // Each event becomes one with null old and new values and the book as source, so listeners
        // learn only that something changed.
        context.propertyChange(new PropertyChangeEvent(book, "miscModified", null, null));
    }
}
