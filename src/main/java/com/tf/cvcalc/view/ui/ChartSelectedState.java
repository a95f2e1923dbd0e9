/*
 * A ChartSelectionCondition alias whose shared instance is named STATE.
 */
package com.tf.cvcalc.view.ui;

import com.tf.calc.view.ui.ChartSelectionCondition;

/**
 * Another name of {@link ChartSelectionCondition}.
 */
public class ChartSelectedState extends ChartSelectionCondition {

    /**
     * Code must use STATE, not INSTANCE; disabling is true.
     */
    public static final ChartSelectedState STATE = new ChartSelectedState(true);

    protected ChartSelectedState(boolean disabling) {
        super(disabling);
    }
}
