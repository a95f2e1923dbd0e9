package com.tf.cvcalc.view;

import java.util.ArrayList;
import java.util.List;

import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.view.ui.EditNotifier;

/**
 * The open windows of the program and the active one, the window the user last worked in.
 */
public class WindowManager {

    /**
     * Kept in opening order; the last entry becomes active when the active window is removed.
     */
    private static final List<CalcWindow> windows = new ArrayList<CalcWindow>();
    private static CalcWindow active;
    private static final WindowManager INSTANCE = new WindowManager();

    public static WindowManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return the active window, or null when none is open
     */
    public static CalcWindow getActiveWindow() {
        return active;
    }

    /**
     * Makes a window the active one.
     */
    public static void setActiveWindow(CalcWindow window) {
        // Activating a window also registers it, but only once.
        if (!windows.contains(window)) {
            windows.add(window);
        }
        active = window;
        // Listeners hear of every activation, even of the window already active.
        EditNotifier.INSTANCE.fireStateChanged();
    }

    /**
     * Makes the window of the open action the active one.
     */
    public static void setActiveWindow(WorkbookWindow window) {
        setActiveWindow((CalcWindow) window);
    }

    /**
     * Forgets a closed window; the last opened of the others becomes the active one.
     */
    public static void removeWindow(CalcWindow window) {
        windows.remove(window);
        if (active == window) {
            // Falls back to the last opened window, not the one active before; null when none is
            // left.
            active = windows.isEmpty() ? null : windows.get(windows.size() - 1);
        }
        // Fired even when the removed window was not the active one.
        EditNotifier.INSTANCE.fireStateChanged();
    }

    /**
     * @return the open windows, in the order they were opened
     */
    public static List<CalcWindow> getWindows() {
        // A copy, so callers can change it, or close windows while going through it.
        return new ArrayList<CalcWindow>(windows);
    }

    /**
     * @return the active window
     */
    public CalcWindow getCurrentView() {
        return active;
    }
}
