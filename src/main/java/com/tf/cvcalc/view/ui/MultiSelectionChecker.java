/*
 * Reuses MultiSelectionCondition's test for more than one selected range, through its own instance
 * with disabling true.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link MultiSelectionCondition}.
 */
public class MultiSelectionChecker extends MultiSelectionCondition {
    public static final MultiSelectionChecker INSTANCE = new MultiSelectionChecker(true);

    protected MultiSelectionChecker(boolean disabling) {
        super(disabling);
    }
}
