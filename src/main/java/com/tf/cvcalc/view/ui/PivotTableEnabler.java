/*
 * Applies PivotTableCondition's check as it stands through its own shared instance, constructed
 * with disabling false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.calc.view.ui.PivotTableCondition;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotTableEnabler extends PivotTableCondition {

    public static final PivotTableEnabler INSTANCE = new PivotTableEnabler(false);

    protected PivotTableEnabler(boolean disabling) {
        super(disabling);
    }
}
