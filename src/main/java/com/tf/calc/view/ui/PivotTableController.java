/*
 * Holds no state and overrides nothing; its check is PivotTableCondition's look at the active
 * window's pivot controller.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotTableController extends PivotTableCondition {

    public static final PivotTableController INSTANCE = new PivotTableController(false);

    protected PivotTableController(boolean disabling) {
        super(disabling);
    }
}
