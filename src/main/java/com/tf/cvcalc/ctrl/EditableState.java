/*
 * The editable-book rule of DocumentEditableCondition under another name.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class EditableState extends DocumentEditableCondition {

    /**
     * Not disabling, so permits() equals isSatisfied().
     */
    public static final EditableState INSTANCE = new EditableState(false);

    protected EditableState(boolean disabling) {
        super(disabling);
    }
}
