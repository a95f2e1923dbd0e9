package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.Condition;
import com.tf.cvcalc.view.WindowManager;

/**
 * Enables its actions while the active sheet has a print area.
 */
public class PrintAreaConstraint extends Condition {

    public static final PrintAreaConstraint INSTANCE = new PrintAreaConstraint(false);

    protected PrintAreaConstraint(boolean disabling) {
        super(disabling);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        // Any non-null print area satisfies it; null means the sheet has none, and no window gives
        // false.
        return WindowManager.getActiveWindow() != null
                && WindowManager.getActiveWindow().getActiveSheet().getPrintArea() != null;
    }
}
