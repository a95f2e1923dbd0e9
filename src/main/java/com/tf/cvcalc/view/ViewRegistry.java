package com.tf.cvcalc.view;

import com.tf.calc.view.CalcWindow;

/**
 * Another name of {@link WindowManager}.
 */
public class ViewRegistry {

    /**
     * @return the active window, or null
     */
    public static CalcWindow getActiveView() {
        // Null when no window is open.
        return WindowManager.getActiveWindow();
    }
}
