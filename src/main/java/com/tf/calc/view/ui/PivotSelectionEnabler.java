/*
 * Overrides nothing in PivotTableCondition; the single shared INSTANCE is created with the
 * disabling flag false.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotSelectionEnabler extends PivotTableCondition {

    public static final PivotSelectionEnabler INSTANCE = new PivotSelectionEnabler(false);

    protected PivotSelectionEnabler(boolean disabling) {
        super(disabling);
    }
}
