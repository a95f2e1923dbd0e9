/*
 * Extends ChartSheetCondition, so it reaches SheetCondition through two levels.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link ChartSheetCondition}.
 */
public class ChartSheetPolicy extends ChartSheetCondition {
    /**
     * Its own instance, with disabling false.
     */
    public static final ChartSheetPolicy INSTANCE = new ChartSheetPolicy(false);

    protected ChartSheetPolicy(boolean disabling) {
        super(disabling);
    }
}
