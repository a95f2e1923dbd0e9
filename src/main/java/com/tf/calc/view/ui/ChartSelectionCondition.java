package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.Condition;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.chart.ChartSelection;

/**
 * Disables its actions while a chart is selected in the active window.
 */
public class ChartSelectionCondition extends Condition {

    /**
     * Built with true, so a satisfied check disables the actions.
     */
    public static final ChartSelectionCondition INSTANCE = new ChartSelectionCondition(true);

    protected ChartSelectionCondition(boolean disabling) {
        super(disabling);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        // Not satisfied while no window is active; other selections leave actions enabled.
        return WindowManager.getActiveWindow() != null && WindowManager.getActiveWindow().getSelection() instanceof ChartSelection;
    }
}
