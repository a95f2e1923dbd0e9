/*
 * Overrides nothing in PivotTableCondition; its shared INSTANCE passes false as the disabling
 * flag.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotItemStatePolicy extends PivotTableCondition {

    public static final PivotItemStatePolicy INSTANCE = new PivotItemStatePolicy(false);

    protected PivotItemStatePolicy(boolean disabling) {
        super(disabling);
    }
}
