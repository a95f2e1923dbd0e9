package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.Condition;
import com.tf.cvcalc.view.WindowManager;

/**
 * Disables its actions while the book of the active window is being recalculated.
 */
public class CalculationStateControl extends Condition {

    public static final CalculationStateControl INSTANCE = new CalculationStateControl(true);

    protected CalculationStateControl(boolean disabling) {
        super(disabling);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        // With no active window nothing counts as recalculating, so the condition fails and its
        // actions stay enabled.
        return WindowManager.getActiveWindow() != null && WindowManager.getActiveWindow().getBook().isCalculating();
    }
}
