/*
 * Extends SelectionCondition, not a pivot condition, unchanged; its shared INSTANCE is built with
 * the disabling flag false.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class PivotLockControl extends SelectionCondition {
    public static final PivotLockControl INSTANCE = new PivotLockControl(false);

    protected PivotLockControl(boolean disabling) {
        super(disabling);
    }
}
