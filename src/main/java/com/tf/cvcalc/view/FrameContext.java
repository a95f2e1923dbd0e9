package com.tf.cvcalc.view;

import com.tf.calc.view.CalcWindow;

/**
 * Another name of {@link WindowManager}.
 */
public class FrameContext {

    /**
     * Returns whatever WindowManager.getActiveWindow() returns, null included.
     */
    public static CalcWindow getCurrentFrame() {
        return WindowManager.getActiveWindow();
    }
}
