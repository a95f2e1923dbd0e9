/*
 * Reuses the active-window test of BookOpenCondition under another name.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class BookCondition extends BookOpenCondition {

    /**
     * Not disabling, so permits() holds only while a window is active.
     */
    public static final BookCondition INSTANCE = new BookCondition(false);

    protected BookCondition(boolean disabling) {
        super(disabling);
    }
}
