/*
 * Reports itself satisfied while any modal dialog is on screen; the shared instance is built with
 * disabling true.
 */
package com.tf.cvcalc.view.ui;

import java.awt.Dialog;
import java.awt.Window;

/**
 * Disables its actions while a modal dialog is showing.
 */
public class DialogCondition extends com.tf.cvcalc.ctrl.Condition {

    public static final DialogCondition INSTANCE = new DialogCondition(true);

    protected DialogCondition(boolean disabling) {
        super(disabling);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        // Window.getWindows lists every window the application created, hidden or not, so
        // isShowing is needed to skip closed dialogs.
        for (Window w : Window.getWindows()) {
            if (w instanceof Dialog && ((Dialog) w).isModal() && w.isShowing()) {
                return true;
            }
        }
        // No modal dialog is showing, including when there are no windows at all.
        return false;
    }
}
