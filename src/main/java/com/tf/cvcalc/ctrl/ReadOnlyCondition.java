/*
 * Reuses DocumentEditableCondition: an active window whose book view can edit.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class ReadOnlyCondition extends DocumentEditableCondition {
    /**
     * Not disabling, so permits() is true exactly while that test holds.
     */
    public static final ReadOnlyCondition INSTANCE = new ReadOnlyCondition(false);

    protected ReadOnlyCondition(boolean disabling) {
        super(disabling);
    }
}
