/*
 * Checks no value itself; the inherited test asks only whether the active window has a pivot
 * controller.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotValueChecker extends PivotTableCondition {

    public static final PivotValueChecker INSTANCE = new PivotValueChecker(false);

    protected PivotValueChecker(boolean disabling) {
        super(disabling);
    }
}
