/*
 * Shares the test of DocumentEditableCondition for an active, editable book view.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class EditableDocumentCondition extends DocumentEditableCondition {

    /**
     * Not disabling, so permits() is true exactly while that test holds.
     */
    public static final EditableDocumentCondition INSTANCE = new EditableDocumentCondition(false);

    protected EditableDocumentCondition(boolean disabling) {
        super(disabling);
    }
}
