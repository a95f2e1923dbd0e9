/*
 * Behaves exactly as DocumentEditableCondition; the protected constructor forwards the flag, and
 * the shared INSTANCE passes false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.DocumentEditableCondition;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class UnprotectedBookState extends DocumentEditableCondition {

    public static final UnprotectedBookState INSTANCE = new UnprotectedBookState(false);

    protected UnprotectedBookState(boolean disabling) {
        super(disabling);
    }
}
