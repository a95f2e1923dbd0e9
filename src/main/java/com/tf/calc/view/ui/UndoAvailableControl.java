package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.Condition;
import com.tf.cvcalc.view.WindowManager;

/**
 * Enables its actions while the active window has an edit to undo.
 */
public class UndoAvailableControl extends Condition {

    /**
     * Shared instance; the rule gets false as its disabling flag.
     */
    public static final UndoAvailableControl INSTANCE = new UndoAvailableControl(false);

    protected UndoAvailableControl(boolean disabling) {
        super(disabling);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        // False when no window is active; otherwise it follows the active window's undo manager.
        return WindowManager.getActiveWindow() != null && WindowManager.getActiveWindow().getActiveUndoManager().canUndo();
    }
}
