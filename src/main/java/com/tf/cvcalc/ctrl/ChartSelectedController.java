/*
 * Brings ChartSelectionCondition from the com.tf.calc.view.ui package into this package as another
 * name.
 */
package com.tf.cvcalc.ctrl;

import com.tf.calc.view.ui.ChartSelectionCondition;

/**
 * Another name of {@link ChartSelectionCondition}.
 */
public class ChartSelectedController extends ChartSelectionCondition {

    /**
     * The shared instance passes true as the disabling flag.
     */
    public static final ChartSelectedController INSTANCE = new ChartSelectedController(true);

    protected ChartSelectedController(boolean disabling) {
        super(disabling);
    }
}
