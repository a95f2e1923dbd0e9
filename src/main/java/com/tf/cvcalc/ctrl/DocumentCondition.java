/*
 * The active-window rule of BookOpenCondition, under another name.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class DocumentCondition extends BookOpenCondition {

    /**
     * Not disabling, so permits() equals isSatisfied().
     */
    public static final DocumentCondition INSTANCE = new DocumentCondition(false);

    protected DocumentCondition(boolean disabling) {
        super(disabling);
    }
}
