/*
 * Reuses the simple name of the cvcalc DialogCondition it extends; its shared INSTANCE passes true
 * as the disabling flag.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link com.tf.cvcalc.view.ui.DialogCondition}.
 */
public class DialogCondition extends com.tf.cvcalc.view.ui.DialogCondition {

    public static final DialogCondition INSTANCE = new DialogCondition(true);

    protected DialogCondition(boolean disabling) {
        super(disabling);
    }
}
