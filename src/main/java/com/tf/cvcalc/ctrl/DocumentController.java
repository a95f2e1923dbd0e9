/*
 * Shares the BookOpenCondition test that a window is active.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class DocumentController extends BookOpenCondition {

    /**
     * With false, permits() follows isSatisfied() directly.
     */
    public static final DocumentController INSTANCE = new DocumentController(false);

    protected DocumentController(boolean disabling) {
        super(disabling);
    }
}
