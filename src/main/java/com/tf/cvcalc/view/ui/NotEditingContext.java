/*
 * Reuses the control package's NotEditingCondition check unchanged through one shared instance
 * with disabling true.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link com.tf.cvcalc.ctrl.NotEditingCondition}.
 */
public class NotEditingContext extends com.tf.cvcalc.ctrl.NotEditingCondition {
    public static final NotEditingContext INSTANCE = new NotEditingContext(true);

    protected NotEditingContext(boolean disabling) {
        super(disabling);
    }
}
