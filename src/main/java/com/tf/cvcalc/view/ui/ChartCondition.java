/*
 * Aliases the ChartSelectionCondition from the com.tf.calc package tree.
 */
package com.tf.cvcalc.view.ui;

import com.tf.calc.view.ui.ChartSelectionCondition;

/**
 * Another name of {@link ChartSelectionCondition}.
 */
public class ChartCondition extends ChartSelectionCondition {
    /**
     * Unlike the cell selection aliases, this one's disabling flag is true.
     */
    public static final ChartCondition INSTANCE = new ChartCondition(true);

    protected ChartCondition(boolean disabling) {
        super(disabling);
    }
}
