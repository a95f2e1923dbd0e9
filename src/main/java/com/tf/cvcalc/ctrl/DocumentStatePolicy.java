/*
 * Another name of the active-window rule of BookOpenCondition.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class DocumentStatePolicy extends BookOpenCondition {

    /**
     * The shared instance permits actions only while a window is active.
     */
    public static final DocumentStatePolicy INSTANCE = new DocumentStatePolicy(false);

    protected DocumentStatePolicy(boolean disabling) {
        super(disabling);
    }
}
