package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.view.WindowManager;

/**
 * Enables its actions while the sheet panel of the active window is showing.
 */
public class PanelCondition extends com.tf.cvcalc.ctrl.Condition {

    public static final PanelCondition INSTANCE = new PanelCondition(false);

    protected PanelCondition(boolean disabling) {
        super(disabling);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        // No active window gives false before getBookView is reached; otherwise the active sheet
        // view must be showing.
        return WindowManager.getActiveWindow() != null
                && WindowManager.getActiveWindow().getBookView().getActiveSheetView().isShowing();
    }
}
