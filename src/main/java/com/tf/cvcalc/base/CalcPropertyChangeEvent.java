package com.tf.cvcalc.base;

import java.beans.PropertyChangeEvent;

/**
 * A change of a book that its views are told of, such as "miscModified".
 */
public class CalcPropertyChangeEvent extends PropertyChangeEvent {

    public CalcPropertyChangeEvent(Object source, String name, Object oldValue, Object newValue) {
        // Both values are kept as given; a null source throws IllegalArgumentException.
        super(source, name, oldValue, newValue);
    }
}
