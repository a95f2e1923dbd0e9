/*
 * Reuses DialogCondition's check unchanged through one shared instance constructed with disabling
 * true.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link DialogCondition}.
 */
public class ModalDialogChecker extends DialogCondition {
    public static final ModalDialogChecker INSTANCE = new ModalDialogChecker(true);

    protected ModalDialogChecker(boolean disabling) {
        super(disabling);
    }
}
