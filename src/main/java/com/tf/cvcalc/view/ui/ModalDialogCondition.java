/*
 * Reuses DialogCondition's check as it stands through one shared instance constructed with
 * disabling true.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link DialogCondition}.
 */
public class ModalDialogCondition extends DialogCondition {

    public static final ModalDialogCondition INSTANCE = new ModalDialogCondition(true);

    protected ModalDialogCondition(boolean disabling) {
        super(disabling);
    }
}
