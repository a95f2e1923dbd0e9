package com.tf.cvcalc.view;

import java.beans.PropertyChangeEvent;

/**
 * A change that the listeners it is told to may veto, such as "beforeBookClose".
 */
public class VetoablePropertyEvent extends PropertyChangeEvent {

    /**
     * Once set by veto() it stays set, since nothing here clears it.
     */
    private boolean vetoed;

    public VetoablePropertyEvent(Object source, String name, Object oldValue, Object newValue) {
        super(source, name, oldValue, newValue);
    }

    /**
     * Stops the change.
     */
    public void veto() {
        vetoed = true;
    }

    public boolean isVetoed() {
        return vetoed;
    }
}
