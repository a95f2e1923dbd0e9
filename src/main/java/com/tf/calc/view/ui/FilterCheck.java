package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.Condition;
import com.tf.cvcalc.view.WindowManager;

/**
 * Enables its actions while the active sheet has an AutoFilter.
 */
public class FilterCheck extends Condition {

    /**
     * Built with false, so a satisfied check enables the actions.
     */
    public static final FilterCheck INSTANCE = new FilterCheck(false);

    protected FilterCheck(boolean disabling) {
        super(disabling);
    }

    /** {@inheritDoc} */
    public boolean isSatisfied() {
        // Not satisfied without an active window or without an AutoFilter on its sheet.
        return WindowManager.getActiveWindow() != null
                && WindowManager.getActiveWindow().getActiveSheet().getAutoFilter() != null;
    }
}
