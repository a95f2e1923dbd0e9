/*
 * Passes source, property name, old and new value unchanged to CalcPropertyChangeEvent; a null
 * source throws IllegalArgumentException.
 */
package com.tf.cvcalc.base;

/**
 * Another name of {@link CalcPropertyChangeEvent}.
 */
public class CalcPropertyEvent extends CalcPropertyChangeEvent {

    public CalcPropertyEvent(Object source, String name, Object oldValue, Object newValue) {
        super(source, name, oldValue, newValue);
    }
}
