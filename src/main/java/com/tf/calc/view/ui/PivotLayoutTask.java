/*
 * Adds nothing to PivotTableCondition; the single shared INSTANCE passes false as the disabling
 * flag.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotLayoutTask extends PivotTableCondition {

    public static final PivotLayoutTask INSTANCE = new PivotLayoutTask(false);

    protected PivotLayoutTask(boolean disabling) {
        super(disabling);
    }
}
