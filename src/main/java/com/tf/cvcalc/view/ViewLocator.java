package com.tf.cvcalc.view;

import java.awt.Component;

import javax.swing.SwingUtilities;

import com.tf.calc.view.CalcWindow;

/**
 * Finds the window of a component.
 */
public class ViewLocator {

    /**
     * @return the window that holds the component, or the active window when it is none
     */
    public static CalcWindow findMainView(Object component) {
        // A non-component, or a component in no CalcWindow, falls back to the active window, which
        // may be null.
        Object w = component instanceof Component ? SwingUtilities.getWindowAncestor((Component) component) : null;
        return w instanceof CalcWindow ? (CalcWindow) w : WindowManager.getActiveWindow();
    }
}
