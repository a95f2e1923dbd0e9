/*
 * Shares the active-window test of BookOpenCondition.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class DocumentTarget extends BookOpenCondition {

    /**
     * With false, permits() is true only while a window is active.
     */
    public static final DocumentTarget INSTANCE = new DocumentTarget(false);

    protected DocumentTarget(boolean disabling) {
        super(disabling);
    }
}
