/*
 * Another name of DocumentEditableCondition, with one shared instance.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class EditableDocumentState extends DocumentEditableCondition {

    /**
     * With false, permits() follows whether the active book view can edit.
     */
    public static final EditableDocumentState INSTANCE = new EditableDocumentState(false);

    protected EditableDocumentState(boolean disabling) {
        super(disabling);
    }
}
