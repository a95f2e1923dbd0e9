/*
 * A ChartSelectionCondition rule, imported from the com.tf.calc package tree.
 */
package com.tf.cvcalc.view.ui;

import com.tf.calc.view.ui.ChartSelectionCondition;

/**
 * Another name of {@link ChartSelectionCondition}.
 */
public class ChartSelectedSelector extends ChartSelectionCondition {
    /**
     * Its one shared instance, created with disabling true like the other chart selection aliases.
     */
    public static final ChartSelectedSelector INSTANCE = new ChartSelectedSelector(true);

    protected ChartSelectedSelector(boolean disabling) {
        super(disabling);
    }
}
