/*
 * Adds nothing to CalcPropertyChangeEvent and passes its four constructor arguments straight up to
 * it.
 */
package com.tf.cvcalc.base;

/**
 * Another name of {@link CalcPropertyChangeEvent}.
 */
public class FreeFormEvent extends CalcPropertyChangeEvent {

    public FreeFormEvent(Object source, String name, Object oldValue, Object newValue) {
        super(source, name, oldValue, newValue);
    }
}
