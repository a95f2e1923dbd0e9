/*
 * Overrides nothing in PivotTableCondition; the shared INSTANCE passes false as the disabling
 * flag.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotAreaCheck extends PivotTableCondition {

    public static final PivotAreaCheck INSTANCE = new PivotAreaCheck(false);

    protected PivotAreaCheck(boolean disabling) {
        super(disabling);
    }
}
