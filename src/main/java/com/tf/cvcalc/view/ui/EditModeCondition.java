package com.tf.cvcalc.view.ui;

import com.tf.calc.view.action.EditModeManager;
import com.tf.cvcalc.ctrl.Condition;

/**
 * Disables its actions while the grid waits in a mode for the next selection, such as the format
 * painter's.
 */
public class EditModeCondition extends Condition {

    public static final EditModeCondition INSTANCE = new EditModeCondition(true);

    protected EditModeCondition(boolean disabling) {
        super(disabling);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        // Any current mode disables, whatever its kind; null means no mode is waiting for a
        // selection.
        return EditModeManager.getCurrentMode() != null;
    }
}
