package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class EditableType extends DocumentEditableCondition {
    public static final EditableType INSTANCE = new EditableType(false);

    protected EditableType(boolean disabling) {
        super(disabling);
    }
}
