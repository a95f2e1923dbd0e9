/*
 * Hands out one shared instance whose active view is the window that WindowManager reports.
 */
package com.tf.cvcalc.doc;

import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.view.WindowManager;

/**
 * Another name of {@link WindowManager}.
 */
public class DocumentManager {

    private static final DocumentManager INSTANCE = new DocumentManager();

    public static DocumentManager getInstance() {
        return INSTANCE;
    }

    /**
     * WindowManager is asked on each call, so nothing is cached here.
     */
    public CalcWindow getActiveView() {
        return WindowManager.getActiveWindow();
    }
}
