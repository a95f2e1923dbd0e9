/*
 * Reuses the EditingCondition test for a cell being edited.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link EditingCondition}.
 */
public class EditEnabler extends EditingCondition {

    /**
     * Disabling, so permits() is false while a cell is edited.
     */
    public static final EditEnabler INSTANCE = new EditEnabler(true);

    protected EditEnabler(boolean disabling) {
        super(disabling);
    }
}
