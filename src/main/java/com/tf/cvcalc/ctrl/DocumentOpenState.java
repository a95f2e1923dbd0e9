/*
 * Reuses the BookOpenCondition check that a window is active.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class DocumentOpenState extends BookOpenCondition {

    /**
     * With false, permits() matches that check.
     */
    public static final DocumentOpenState INSTANCE = new DocumentOpenState(false);

    protected DocumentOpenState(boolean disabling) {
        super(disabling);
    }
}
