/*
 * Another name of EditingCondition, kept as one shared instance.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link EditingCondition}.
 */
public class NotEditingCondition extends EditingCondition {

    /**
     * Disabling, so permits() is false while a cell is being edited.
     */
    public static final NotEditingCondition INSTANCE = new NotEditingCondition(true);

    protected NotEditingCondition(boolean disabling) {
        super(disabling);
    }
}
