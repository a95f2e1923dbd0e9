/*
 * Another name of DocumentEditableCondition, kept as one shared instance.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class ReadOnlySelector extends DocumentEditableCondition {

    /**
     * With false, permits() holds only while a window is active and can edit.
     */
    public static final ReadOnlySelector INSTANCE = new ReadOnlySelector(false);

    protected ReadOnlySelector(boolean disabling) {
        super(disabling);
    }
}
