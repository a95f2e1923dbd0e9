/*
 * Overrides nothing in PivotTableCondition; a single shared INSTANCE is constructed with the
 * disabling flag false.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotDataCondition extends PivotTableCondition {

    public static final PivotDataCondition INSTANCE = new PivotDataCondition(false);

    protected PivotDataCondition(boolean disabling) {
        super(disabling);
    }
}
