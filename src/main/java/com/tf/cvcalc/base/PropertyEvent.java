/*
 * Adds nothing to CalcPropertyChangeEvent; a null source makes the constructor throw
 * IllegalArgumentException.
 */
package com.tf.cvcalc.base;

/**
 * Another name of {@link CalcPropertyChangeEvent}.
 */
public class PropertyEvent extends CalcPropertyChangeEvent {

    public PropertyEvent(Object source, String name, Object oldValue, Object newValue) {
        super(source, name, oldValue, newValue);
    }
}
