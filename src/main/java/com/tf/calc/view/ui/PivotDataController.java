/*
 * Reuses PivotTableCondition's check unchanged; its shared INSTANCE forwards false through the
 * protected constructor.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotDataController extends PivotTableCondition {

    public static final PivotDataController INSTANCE = new PivotDataController(false);

    protected PivotDataController(boolean disabling) {
        super(disabling);
    }
}
