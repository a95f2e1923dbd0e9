package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.Condition;
import com.tf.cvcalc.view.WindowManager;

/**
 * Enables its actions while the active window has an undone edit to redo.
 */
public class RedoableState extends Condition {

    public static final RedoableState INSTANCE = new RedoableState(false);

    protected RedoableState(boolean disabling) {
        super(disabling);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        // The null test comes first, so no active window yields false before its undo manager is
        // read.
        return WindowManager.getActiveWindow() != null && WindowManager.getActiveWindow().getActiveUndoManager().canRedo();
    }
}
