/*
 * Reuses PivotTableCondition as is; the shared INSTANCE is constructed with the disabling flag
 * false.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotFieldCheck extends PivotTableCondition {

    public static final PivotFieldCheck INSTANCE = new PivotFieldCheck(false);

    protected PivotFieldCheck(boolean disabling) {
        super(disabling);
    }
}
