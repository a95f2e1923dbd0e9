package com.tf.calc.view.action;

import com.tf.cvcalc.view.WindowManager;

/**
 * The statistics of the active book (its counts of sheets and cells), computed anew on demand.
 */
public class DocumentStatsAction {

    /**
     * Counts the active book anew.
     */
    public static void refresh() {
        // With no active window there is no book, and nothing is counted.
        if (WindowManager.getActiveWindow() != null) {
            WindowManager.getActiveWindow().getBook().getStatistics().recalculate();
        }
    }
}
