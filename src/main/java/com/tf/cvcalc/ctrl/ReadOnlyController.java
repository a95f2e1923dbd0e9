/*
 * Shares the editable-book test of DocumentEditableCondition.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class ReadOnlyController extends DocumentEditableCondition {

    /**
     * Not disabling, so permits() equals isSatisfied() for the active book view.
     */
    public static final ReadOnlyController INSTANCE = new ReadOnlyController(false);

    protected ReadOnlyController(boolean disabling) {
        super(disabling);
    }
}
