/*
 * Another name of BookOpenCondition with one shared instance.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class FontEditCondition extends BookOpenCondition {
    /**
     * Not disabling, so it permits only while a window is active.
     */
    public static final FontEditCondition INSTANCE = new FontEditCondition(false);

    protected FontEditCondition(boolean disabling) {
        super(disabling);
    }
}
