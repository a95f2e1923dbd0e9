package com.tf.cvcalc.view.ui;

import com.tf.calc.view.BookView;
import com.tf.cvcalc.view.WindowManager;

/**
 * Enables its actions while the active book view is in the normal view mode.
 */
public class NormalViewCondition extends com.tf.cvcalc.ctrl.Condition {

    public static final NormalViewCondition INSTANCE = new NormalViewCondition(false);

    protected NormalViewCondition(boolean disabling) {
        super(disabling);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        // Any other view mode, or no active window, leaves it unsatisfied; the null check must run
        // before getBookView is called.
        return WindowManager.getActiveWindow() != null
                && WindowManager.getActiveWindow().getBookView().getViewMode() == BookView.NORMAL_VIEW;
    }
}
