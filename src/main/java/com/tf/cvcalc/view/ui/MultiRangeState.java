/*
 * Reuses MultiSelectionCondition's range-count test with disabling true; its shared instance is
 * named STATE, not INSTANCE.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link MultiSelectionCondition}.
 */
public class MultiRangeState extends MultiSelectionCondition {

    public static final MultiRangeState STATE = new MultiRangeState(true);

    protected MultiRangeState(boolean disabling) {
        super(disabling);
    }
}
