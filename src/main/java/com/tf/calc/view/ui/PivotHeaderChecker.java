/*
 * Keeps PivotTableCondition unchanged; a single shared INSTANCE forwards false through the
 * protected constructor.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotHeaderChecker extends PivotTableCondition {

    public static final PivotHeaderChecker INSTANCE = new PivotHeaderChecker(false);

    protected PivotHeaderChecker(boolean disabling) {
        super(disabling);
    }
}
