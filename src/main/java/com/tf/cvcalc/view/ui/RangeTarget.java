/*
 * Uses the imported ctrl SelectionCondition's check unchanged; callers share INSTANCE, built with
 * disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class RangeTarget extends SelectionCondition {

    public static final RangeTarget INSTANCE = new RangeTarget(false);

    protected RangeTarget(boolean disabling) {
        super(disabling);
    }
}
