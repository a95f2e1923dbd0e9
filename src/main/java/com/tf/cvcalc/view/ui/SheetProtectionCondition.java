/*
 * Reports in isSatisfied whether the active window's active sheet is protected; its shared
 * INSTANCE is built with the disabling flag true.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.Condition;
import com.tf.cvcalc.view.WindowManager;

/**
 * Disables its actions while the active sheet is protected.
 */
public class SheetProtectionCondition extends Condition {

    public static final SheetProtectionCondition INSTANCE = new SheetProtectionCondition(true);

    protected SheetProtectionCondition(boolean disabling) {
        super(disabling);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        // No active window gives false, because && skips the getBook chain that would otherwise be
        // called on null.
        return WindowManager.getActiveWindow() != null && WindowManager.getActiveWindow().getBook().getActiveSheet().isProtected();
    }
}
