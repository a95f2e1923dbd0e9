/*
 * Another name of BookOpenCondition; its one instance is named STATE, not INSTANCE.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class NoDocumentState extends BookOpenCondition {

    /**
     * With false, it permits only while a window is active.
     */
    public static final NoDocumentState STATE = new NoDocumentState(false);

    protected NoDocumentState(boolean disabling) {
        super(disabling);
    }
}
