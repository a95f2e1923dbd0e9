package com.tf.calc.view.util;

import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.view.WorkbookWindow;

/**
 * What is checked before a window opens a file.
 */
public class FileOpenUtil {

    /**
     * @return whether the window may open the file: it is not busy saving its own
     */
    public static boolean canOpen(WorkbookWindow window, String path) {
        // window must be a CalcWindow, or the cast throws.
        return !((CalcWindow) window).isBusy();
    }
}
