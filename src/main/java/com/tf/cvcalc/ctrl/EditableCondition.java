/*
 * Reuses DocumentEditableCondition: an active window whose book view can edit.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class EditableCondition extends DocumentEditableCondition {

    /**
     * Not disabling, so permits() equals isSatisfied().
     */
    public static final EditableCondition INSTANCE = new EditableCondition(false);

    protected EditableCondition(boolean disabling) {
        super(disabling);
    }
}
