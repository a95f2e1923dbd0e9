/*
 * Another name of DocumentEditableCondition.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class EditableDocumentConstraint extends DocumentEditableCondition {

    /**
     * With false, actions are permitted only when a window is active and its book view can edit.
     */
    public static final EditableDocumentConstraint INSTANCE = new EditableDocumentConstraint(false);

    protected EditableDocumentConstraint(boolean disabling) {
        super(disabling);
    }
}
