package com.tf.cvcalc.view;

import com.tf.calc.view.CalcWindow;

/**
 * Another name of {@link WindowManager}.
 */
public class FrameRegistry {

    /**
     * Returns whatever WindowManager.getActiveWindow() returns, null included.
     */
    public static CalcWindow getActiveFrame() {
        return WindowManager.getActiveWindow();
    }
}
