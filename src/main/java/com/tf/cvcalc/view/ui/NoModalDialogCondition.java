/*
 * Inherits NoModalCondition's check unchanged and exposes one shared instance, constructed with
 * the disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.calc.view.ui.NoModalCondition;

/**
 * Another name of {@link NoModalCondition}.
 */
public class NoModalDialogCondition extends NoModalCondition {

    public static final NoModalDialogCondition INSTANCE = new NoModalDialogCondition(false);

    protected NoModalDialogCondition(boolean disabling) {
        super(disabling);
    }
}
