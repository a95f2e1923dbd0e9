/*
 * Adds no behaviour to PivotTableCondition; the shared INSTANCE hands false as disabling to the
 * base, and the constructor stays protected for subclasses.
 */
package com.tf.calc.ctrl;

import com.tf.calc.view.ui.PivotTableCondition;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotDataFieldConstraint extends PivotTableCondition {

    public static final PivotDataFieldConstraint INSTANCE = new PivotDataFieldConstraint(false);

    protected PivotDataFieldConstraint(boolean disabling) {
        super(disabling);
    }
}
