package com.tf.cvcalc.view;

import com.tf.calc.view.CalcWindow;

/**
 * Another name of {@link WindowManager}.
 */
public class CalcViews {

    /**
     * Returns whatever WindowManager.getActiveWindow() returns, null included.
     */
    public static CalcWindow getActiveView() {
        return WindowManager.getActiveWindow();
    }
}
