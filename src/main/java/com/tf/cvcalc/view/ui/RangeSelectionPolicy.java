/*
 * Plain subclass of MultiSelectionCondition whose single shared INSTANCE passes true for the
 * disabling flag.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link MultiSelectionCondition}.
 */
public class RangeSelectionPolicy extends MultiSelectionCondition {

    public static final RangeSelectionPolicy INSTANCE = new RangeSelectionPolicy(true);

    protected RangeSelectionPolicy(boolean disabling) {
        super(disabling);
    }
}
