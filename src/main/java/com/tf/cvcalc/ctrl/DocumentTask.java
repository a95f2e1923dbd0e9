/*
 * Another name of BookOpenCondition.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class DocumentTask extends BookOpenCondition {

    /**
     * Not disabling, so actions are permitted while a window is active.
     */
    public static final DocumentTask INSTANCE = new DocumentTask(false);

    protected DocumentTask(boolean disabling) {
        super(disabling);
    }
}
