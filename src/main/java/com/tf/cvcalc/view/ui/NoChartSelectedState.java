/*
 * Inherits ChartSelectionCondition's check unchanged and exposes one shared instance, constructed
 * with the disabling flag true.
 */
package com.tf.cvcalc.view.ui;

import com.tf.calc.view.ui.ChartSelectionCondition;

/**
 * Another name of {@link ChartSelectionCondition}.
 */
public class NoChartSelectedState extends ChartSelectionCondition {

    public static final NoChartSelectedState INSTANCE = new NoChartSelectedState(true);

    protected NoChartSelectedState(boolean disabling) {
        super(disabling);
    }
}
