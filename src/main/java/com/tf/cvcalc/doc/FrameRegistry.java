/*
 * A single shared instance that finds the active window by asking WindowManager on each call.
 */
package com.tf.cvcalc.doc;

import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.view.WindowManager;

/**
 * Another name of {@link WindowManager}.
 */
public class FrameRegistry {

    private static final FrameRegistry INSTANCE = new FrameRegistry();

    public static FrameRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing is cached, so the result follows whichever window is active at the moment of the
     * call.
     */
    public CalcWindow getActiveFrame() {
        return WindowManager.getActiveWindow();
    }
}
