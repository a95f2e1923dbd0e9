/*
 * Turns its actions off while the book view of the active window is editing a cell.
 */
package com.tf.cvcalc.ctrl;

import com.tf.cvcalc.view.WindowManager;

/**
 * Disables its actions while a cell is being edited.
 */
public class EditingCondition extends com.tf.cvcalc.ctrl.Condition {

    public static final EditingCondition INSTANCE = new EditingCondition(true);

    protected EditingCondition(boolean disabling) {
        super(disabling);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        // Without an active window the state is false, so a disabling instance still permits its
        // actions.
        return WindowManager.getActiveWindow() != null
                && WindowManager.getActiveWindow().getBookView().isEditing();
    }
}
