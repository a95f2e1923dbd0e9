/*
 * Another name of DocumentEditableCondition with one shared instance.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class ReadOnlyConstraint extends DocumentEditableCondition {

    /**
     * With false, actions are permitted only while the active book can be edited.
     */
    public static final ReadOnlyConstraint INSTANCE = new ReadOnlyConstraint(false);

    protected ReadOnlyConstraint(boolean disabling) {
        super(disabling);
    }
}
