/*
 * Inherits ChartSelectionCondition's check as it stands and exposes one shared instance,
 * constructed with the disabling flag true.
 */
package com.tf.cvcalc.view.ui;

import com.tf.calc.view.ui.ChartSelectionCondition;

/**
 * Another name of {@link ChartSelectionCondition}.
 */
public class NotChartEditingCondition extends ChartSelectionCondition {

    public static final NotChartEditingCondition INSTANCE = new NotChartEditingCondition(true);

    protected NotChartEditingCondition(boolean disabling) {
        super(disabling);
    }
}
