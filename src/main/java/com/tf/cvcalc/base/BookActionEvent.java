/*
 * Adds nothing to CalcPropertyChangeEvent, so listeners that expect a PropertyChangeEvent also
 * take this one.
 */
package com.tf.cvcalc.base;

/**
 * Another name of {@link CalcPropertyChangeEvent}.
 */
public class BookActionEvent extends CalcPropertyChangeEvent {

    public BookActionEvent(Object source, String name, Object oldValue, Object newValue) {
        super(source, name, oldValue, newValue);
    }
}
