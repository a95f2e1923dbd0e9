package com.tf.cvcalc.view;

import com.tf.calc.view.CalcWindow;

/**
 * Another name of {@link WindowManager}.
 */
public class WindowRegistry {

    public static CalcWindow getActiveWindow() {
        // Null when no window is open.
        return WindowManager.getActiveWindow();
    }
}
