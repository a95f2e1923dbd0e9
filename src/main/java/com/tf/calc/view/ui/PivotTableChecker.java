/*
 * No override here; a null active window or a missing pivot controller leaves it unsatisfied.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotTableChecker extends PivotTableCondition {

    public static final PivotTableChecker INSTANCE = new PivotTableChecker(false);

    protected PivotTableChecker(boolean disabling) {
        super(disabling);
    }
}
