/*
 * Reuses DocumentEditableCondition, which needs an active window whose book view can edit.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class DocumentEditableChecker extends DocumentEditableCondition {
    /**
     * Not disabling, so it permits while editing is possible.
     */
    public static final DocumentEditableChecker INSTANCE = new DocumentEditableChecker(false);

    protected DocumentEditableChecker(boolean disabling) {
        super(disabling);
    }
}
