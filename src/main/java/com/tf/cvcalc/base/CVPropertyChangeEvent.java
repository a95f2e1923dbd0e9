/*
 * Adds nothing to CalcPropertyChangeEvent, so listeners that expect a PropertyChangeEvent also
 * take this one.
 */
package com.tf.cvcalc.base;

/**
 * Another name of {@link CalcPropertyChangeEvent}.
 */
public class CVPropertyChangeEvent extends CalcPropertyChangeEvent {

    public CVPropertyChangeEvent(Object source, String name, Object oldValue, Object newValue) {
        super(source, name, oldValue, newValue);
    }
}
