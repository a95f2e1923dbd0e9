/*
 * The active-window rule of BookOpenCondition under another name.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class FontCondition extends BookOpenCondition {
    /**
     * With false, permits() equals isSatisfied().
     */
    public static final FontCondition INSTANCE = new FontCondition(false);

    protected FontCondition(boolean disabling) {
        super(disabling);
    }
}
