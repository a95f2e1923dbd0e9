/*
 * Inherits PivotTableCondition's test unchanged: it is satisfied only when an active window exists
 * and returns a pivot controller.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotSortCondition extends PivotTableCondition {

    public static final PivotSortCondition INSTANCE = new PivotSortCondition(false);

    protected PivotSortCondition(boolean disabling) {
        super(disabling);
    }
}
