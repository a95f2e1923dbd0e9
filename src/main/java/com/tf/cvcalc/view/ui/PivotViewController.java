/*
 * Reuses PivotTableCondition's check unchanged through a single shared instance, constructed with
 * the disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.calc.view.ui.PivotTableCondition;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotViewController extends PivotTableCondition {

    public static final PivotViewController INSTANCE = new PivotViewController(false);

    protected PivotViewController(boolean disabling) {
        super(disabling);
    }
}
