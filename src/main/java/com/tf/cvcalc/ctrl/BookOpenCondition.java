package com.tf.cvcalc.ctrl;

import com.tf.cvcalc.view.WindowManager;

/**
 * Enables its actions while a book is open in the active window.
 */
public class BookOpenCondition extends com.tf.cvcalc.ctrl.Condition {

    /**
     * Not disabling, so its actions are on only while a window is active.
     */
    public static final BookOpenCondition INSTANCE = new BookOpenCondition(false);

    protected BookOpenCondition(boolean disabling) {
        super(disabling);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        // No active window means no open book, so the rule is not satisfied.
        return WindowManager.getActiveWindow() != null;
    }
}
