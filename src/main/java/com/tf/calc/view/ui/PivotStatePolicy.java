/*
 * isSatisfied stays PivotTableCondition's: true only while the active window has a non-null pivot
 * controller.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotStatePolicy extends PivotTableCondition {

    public static final PivotStatePolicy INSTANCE = new PivotStatePolicy(false);

    protected PivotStatePolicy(boolean disabling) {
        super(disabling);
    }
}
