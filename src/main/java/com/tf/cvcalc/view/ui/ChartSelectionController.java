/*
 * Shares a ChartSelectionCondition rule under this name.
 */
package com.tf.cvcalc.view.ui;

import com.tf.calc.view.ui.ChartSelectionCondition;

/**
 * Another name of {@link ChartSelectionCondition}.
 */
public class ChartSelectionController extends ChartSelectionCondition {

    /**
     * The single instance, with disabling true handed unchanged to ChartSelectionCondition.
     */
    public static final ChartSelectionController INSTANCE = new ChartSelectionController(true);

    protected ChartSelectionController(boolean disabling) {
        super(disabling);
    }
}
