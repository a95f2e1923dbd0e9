/*
 * The active-window test of BookOpenCondition under another name.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class DocumentOpenCondition extends BookOpenCondition {

    /**
     * With false, actions are permitted exactly while a window is active.
     */
    public static final DocumentOpenCondition INSTANCE = new DocumentOpenCondition(false);

    protected DocumentOpenCondition(boolean disabling) {
        super(disabling);
    }
}
