package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.view.WindowManager;

/**
 * Enables its actions while the active window shows its book view.
 */
public class ActiveViewCondition extends com.tf.cvcalc.ctrl.Condition {

    /**
     * The shared instance passes false as disabling to Condition.
     */
    public static final ActiveViewCondition INSTANCE = new ActiveViewCondition(false);

    protected ActiveViewCondition(boolean disabling) {
        super(disabling);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        // False when there is no active window. Otherwise true only while its book view is
        // showing.
        return WindowManager.getActiveWindow() != null
                && WindowManager.getActiveWindow().getBookView().isShowing();
    }
}
