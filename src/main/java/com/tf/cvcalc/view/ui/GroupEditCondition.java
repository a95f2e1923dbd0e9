/*
 * Reports whether the active window's book is in group mode, sharing one instance built with
 * disabling true.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.Condition;
import com.tf.cvcalc.view.WindowManager;

/**
 * Disables its actions while several sheets are selected together.
 */
public class GroupEditCondition extends Condition {

    public static final GroupEditCondition INSTANCE = new GroupEditCondition(true);

    protected GroupEditCondition(boolean disabling) {
        super(disabling);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        // Checks the window first so getBook is not reached when there is no active window, which
        // yields false.
        return WindowManager.getActiveWindow() != null && WindowManager.getActiveWindow().getBook().isGroupMode();
    }
}
