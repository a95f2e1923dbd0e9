/*
 * Reports whether the active sheet's selection holds more than one range; its shared instance
 * passes disabling true.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.Condition;
import com.tf.cvcalc.view.WindowManager;

/**
 * Disables its actions while more than one range is selected.
 */
public class MultiSelectionCondition extends Condition {

    public static final MultiSelectionCondition INSTANCE = new MultiSelectionCondition(true);

    protected MultiSelectionCondition(boolean disabling) {
        super(disabling);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        // One range counts 1 and fails, while two ranges count 2 and pass; the sheet is taken from
        // the window's book.
        return WindowManager.getActiveWindow() != null
                && WindowManager.getActiveWindow().getBook().getActiveSheet().getSelection().getCount() > 1;
    }
}
