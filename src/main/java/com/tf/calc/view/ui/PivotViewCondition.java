/*
 * Same test as PivotTableCondition, satisfied while a non-null active window reports a non-null
 * pivot controller.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotViewCondition extends PivotTableCondition {

    public static final PivotViewCondition INSTANCE = new PivotViewCondition(false);

    protected PivotViewCondition(boolean disabling) {
        super(disabling);
    }
}
