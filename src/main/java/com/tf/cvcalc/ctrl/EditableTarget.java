/*
 * Shares the test of DocumentEditableCondition.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class EditableTarget extends DocumentEditableCondition {

    /**
     * With false, actions are permitted only while the active book can be edited.
     */
    public static final EditableTarget INSTANCE = new EditableTarget(false);

    protected EditableTarget(boolean disabling) {
        super(disabling);
    }
}
