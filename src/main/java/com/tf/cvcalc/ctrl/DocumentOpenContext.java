/*
 * Another name of BookOpenCondition with one shared instance.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class DocumentOpenContext extends BookOpenCondition {
    /**
     * Not disabling, so permits() equals isSatisfied().
     */
    public static final DocumentOpenContext INSTANCE = new DocumentOpenContext(false);

    protected DocumentOpenContext(boolean disabling) {
        super(disabling);
    }
}
