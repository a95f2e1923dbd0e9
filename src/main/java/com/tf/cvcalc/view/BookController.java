package com.tf.cvcalc.view;

import com.tf.calc.view.CalcWindow;

/**
 * Another name of {@link WindowManager}.
 */
public class BookController {

    public static CalcWindow getWindow() {
        // Nothing is cached here; each call asks WindowManager again.
        return WindowManager.getActiveWindow();
    }
}
