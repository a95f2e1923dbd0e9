/*
 * Changes nothing in PivotTableCondition; callers share the single INSTANCE, built with the
 * disabling flag false.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotStateCondition extends PivotTableCondition {

    public static final PivotStateCondition INSTANCE = new PivotStateCondition(false);

    protected PivotStateCondition(boolean disabling) {
        super(disabling);
    }
}
