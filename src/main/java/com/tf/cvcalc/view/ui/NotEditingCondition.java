/*
 * Reuses the control package's NotEditingCondition, named in full because the simple name here
 * means this class; disabling true.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link com.tf.cvcalc.ctrl.NotEditingCondition}.
 */
public class NotEditingCondition extends com.tf.cvcalc.ctrl.NotEditingCondition {
    public static final NotEditingCondition INSTANCE = new NotEditingCondition(true);

    protected NotEditingCondition(boolean disabling) {
        super(disabling);
    }
}
