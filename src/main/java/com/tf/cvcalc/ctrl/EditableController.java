/*
 * Another name of DocumentEditableCondition with one shared instance.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class EditableController extends DocumentEditableCondition {

    /**
     * With false, actions are permitted only while the book can be edited.
     */
    public static final EditableController INSTANCE = new EditableController(false);

    protected EditableController(boolean disabling) {
        super(disabling);
    }
}
