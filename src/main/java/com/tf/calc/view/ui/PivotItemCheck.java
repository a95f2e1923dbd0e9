/*
 * Adds no logic to PivotTableCondition; the shared INSTANCE is built with false as the flag.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotItemCheck extends PivotTableCondition {

    public static final PivotItemCheck INSTANCE = new PivotItemCheck(false);

    protected PivotItemCheck(boolean disabling) {
        super(disabling);
    }
}
