/*
 * Applies ChartSelectionCondition's check as it stands through its own shared instance,
 * constructed with the disabling flag true.
 */
package com.tf.cvcalc.view.ui;

import com.tf.calc.view.ui.ChartSelectionCondition;

/**
 * Another name of {@link ChartSelectionCondition}.
 */
public class NoChartSelectionType extends ChartSelectionCondition {
    public static final NoChartSelectionType INSTANCE = new NoChartSelectionType(true);

    protected NoChartSelectionType(boolean disabling) {
        super(disabling);
    }
}
