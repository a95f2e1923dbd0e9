/*
 * Another name of the active-window rule.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class DocumentOpenCheck extends BookOpenCondition {

    /**
     * This instance permits actions only while WindowManager reports an active window.
     */
    public static final DocumentOpenCheck INSTANCE = new DocumentOpenCheck(false);

    protected DocumentOpenCheck(boolean disabling) {
        super(disabling);
    }
}
