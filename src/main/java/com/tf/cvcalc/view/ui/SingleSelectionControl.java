/*
 * Adds nothing to MultiSelectionCondition; the single shared INSTANCE passes true as its disabling
 * flag.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link MultiSelectionCondition}.
 */
public class SingleSelectionControl extends MultiSelectionCondition {

    public static final SingleSelectionControl INSTANCE = new SingleSelectionControl(true);

    protected SingleSelectionControl(boolean disabling) {
        super(disabling);
    }
}
