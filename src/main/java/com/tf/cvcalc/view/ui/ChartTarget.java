/*
 * A ChartSelectionCondition alias with one shared instance.
 */
package com.tf.cvcalc.view.ui;

import com.tf.calc.view.ui.ChartSelectionCondition;

/**
 * Another name of {@link ChartSelectionCondition}.
 */
public class ChartTarget extends ChartSelectionCondition {

    /**
     * Created with disabling true, which the constructor hands on unchanged.
     */
    public static final ChartTarget INSTANCE = new ChartTarget(true);

    protected ChartTarget(boolean disabling) {
        super(disabling);
    }
}
