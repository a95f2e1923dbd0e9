package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.view.WindowManager;

/**
 * Disables its actions while a drawing object, not cells, is selected in the active window.
 */
public class ObjectCondition extends com.tf.cvcalc.ctrl.Condition {

    public static final ObjectCondition INSTANCE = new ObjectCondition(true);

    protected ObjectCondition(boolean disabling) {
        super(disabling);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        return WindowManager.getActiveWindow() != null
                && !(WindowManager.getActiveWindow().getSelection() instanceof CellSelection);
    }
}
