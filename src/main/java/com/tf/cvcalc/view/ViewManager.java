package com.tf.cvcalc.view;

import com.tf.calc.view.CalcWindow;

/**
 * Another name of {@link WindowManager}.
 */
public class ViewManager {

    /**
     * Made when the class loads; getInstance always returns this one.
     */
    private static final ViewManager INSTANCE = new ViewManager();

    public static ViewManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return the index of the view of a type: views are numbered by their type
     */
    public int getViewIndex(int viewType) {
        // Views are numbered by type, so the index is the type itself: type 0 gives index 0.
        return viewType;
    }

    /**
     * Same as {@link WindowManager#getActiveWindow()}.
     */
    public static CalcWindow getCurrentView() {
        // This and the other three getters all return the same window.
        return WindowManager.getActiveWindow();
    }

    /**
     * @return the active window, or null
     */
    public static CalcWindow getActiveView() {
        return WindowManager.getActiveWindow();
    }

    /**
     * Same as {@link WindowManager#getActiveWindow()}.
     */
    public static CalcWindow getActiveFrame() {
        return WindowManager.getActiveWindow();
    }

    /**
     * Same as {@link WindowManager#getActiveWindow()}.
     */
    public static CalcWindow getActiveWindow() {
        return WindowManager.getActiveWindow();
    }
}
