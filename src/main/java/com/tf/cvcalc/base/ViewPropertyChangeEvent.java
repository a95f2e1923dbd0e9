/*
 * Passes source, property name, old and new value unchanged to CalcPropertyChangeEvent, which adds
 * no checks of them.
 */
package com.tf.cvcalc.base;

/**
 * Another name of {@link CalcPropertyChangeEvent}.
 */
public class ViewPropertyChangeEvent extends CalcPropertyChangeEvent {

    public ViewPropertyChangeEvent(Object source, String name, Object oldValue, Object newValue) {
        super(source, name, oldValue, newValue);
    }
}
