package com.tf.calc.view.ui;

import com.tf.cvcalc.view.WindowManager;

/**
 * Repaints the cells of the active window after their conditional formatting changed.
 */
public class ConditionalFormatRepaintManager {

    public static final ConditionalFormatRepaintManager INSTANCE = new ConditionalFormatRepaintManager();

    public void repaintChangedRanges() {
        // Does nothing while no window is active.
        if (WindowManager.getActiveWindow() != null) {
            WindowManager.getActiveWindow().getBookView().updateConditionalFormats();
        }
    }
}
