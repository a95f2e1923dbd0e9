/*
 * Inherits DocumentEditableCondition's check unchanged; the single shared INSTANCE is constructed
 * with disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.DocumentEditableCondition;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class UnsharedBookState extends DocumentEditableCondition {

    public static final UnsharedBookState INSTANCE = new UnsharedBookState(false);

    protected UnsharedBookState(boolean disabling) {
        super(disabling);
    }
}
