/*
 * Reuses the editable-book test of DocumentEditableCondition.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class EditableDocumentControl extends DocumentEditableCondition {

    /**
     * Not disabling: permits() is false with no active window or a book view that cannot edit.
     */
    public static final EditableDocumentControl INSTANCE = new EditableDocumentControl(false);

    protected EditableDocumentControl(boolean disabling) {
        super(disabling);
    }
}
