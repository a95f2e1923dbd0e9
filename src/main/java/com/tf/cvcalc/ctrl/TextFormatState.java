/*
 * Same test as BookOpenCondition, reached through a shared INSTANCE that passes disabling false.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class TextFormatState extends BookOpenCondition {
    public static final TextFormatState INSTANCE = new TextFormatState(false);

    protected TextFormatState(boolean disabling) {
        super(disabling);
    }
}
