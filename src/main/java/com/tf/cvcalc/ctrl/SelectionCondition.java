package com.tf.cvcalc.ctrl;

import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.view.WindowManager;

/**
 * Enables its actions while cells, not a drawing object or chart, are selected in the active window.
 */
public class SelectionCondition extends Condition {

    /**
     * Not disabling, so its actions need a cell selection.
     */
    public static final SelectionCondition INSTANCE = new SelectionCondition(false);

    protected SelectionCondition(boolean disabling) {
        super(disabling);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        // No window gives false, and so does any selection that is not a CellSelection, such as a
        // chart.
        return WindowManager.getActiveWindow() != null
                && WindowManager.getActiveWindow().getSelection() instanceof CellSelection;
    }
}
