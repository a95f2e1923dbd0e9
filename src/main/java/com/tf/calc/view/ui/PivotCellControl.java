/*
 * Overrides nothing in PivotTableCondition; its one shared INSTANCE passes false to the
 * constructor.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotCellControl extends PivotTableCondition {

    public static final PivotCellControl INSTANCE = new PivotCellControl(false);

    protected PivotCellControl(boolean disabling) {
        super(disabling);
    }
}
