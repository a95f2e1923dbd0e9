/*
 * Applies the control package's SelectionCondition check as it stands through one shared instance
 * with disabling false.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link com.tf.cvcalc.ctrl.SelectionCondition}.
 */
public class ObjectSelectionChecker extends com.tf.cvcalc.ctrl.SelectionCondition {
    public static final ObjectSelectionChecker INSTANCE = new ObjectSelectionChecker(false);

    protected ObjectSelectionChecker(boolean disabling) {
        super(disabling);
    }
}
