/*
 * Extends SelectionCondition, not a pivot condition, without overrides; its shared INSTANCE passes
 * false as the disabling flag.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class PivotSelectionTask extends SelectionCondition {
    public static final PivotSelectionTask INSTANCE = new PivotSelectionTask(false);

    protected PivotSelectionTask(boolean disabling) {
        super(disabling);
    }
}
