/*
 * Reuses the control package's SelectionCondition check unchanged through one shared instance
 * built with disabling false.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link com.tf.cvcalc.ctrl.SelectionCondition}.
 */
public class ObjectSelectedSelector extends com.tf.cvcalc.ctrl.SelectionCondition {
    public static final ObjectSelectedSelector INSTANCE = new ObjectSelectedSelector(false);

    protected ObjectSelectedSelector(boolean disabling) {
        super(disabling);
    }
}
