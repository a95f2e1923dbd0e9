/*
 * Adds nothing to MultiSelectionCondition; the one shared INSTANCE is built with true as its
 * disabling flag.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link MultiSelectionCondition}.
 */
public class RangeSelectionControl extends MultiSelectionCondition {

    public static final RangeSelectionControl INSTANCE = new RangeSelectionControl(true);

    protected RangeSelectionControl(boolean disabling) {
        super(disabling);
    }
}
