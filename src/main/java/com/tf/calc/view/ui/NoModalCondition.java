package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.DialogCondition;

/**
 * Enables its actions while no modal dialog is showing: {@link DialogCondition} the other way
 * round.
 */
public class NoModalCondition extends DialogCondition {

    public static final NoModalCondition INSTANCE = new NoModalCondition(false);

    /**
     * The flag is negated, so INSTANCE reaches DialogCondition with true.
     */
    protected NoModalCondition(boolean disabling) {
        super(!disabling);
    }
}
