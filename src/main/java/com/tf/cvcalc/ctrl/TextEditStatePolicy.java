/*
 * Adds no behaviour to BookOpenCondition; use the shared INSTANCE, which is built with disabling
 * false.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class TextEditStatePolicy extends BookOpenCondition {
    public static final TextEditStatePolicy INSTANCE = new TextEditStatePolicy(false);

    protected TextEditStatePolicy(boolean disabling) {
        super(disabling);
    }
}
