package com.tf.common.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * Helpers for components.
 */
public class ComponentUtils {

    /**
     * Brings the window of the component to the front, restored, with the focus.
     */
    public static void activate(Component component) {
        // The component must be a Window or inside one. Otherwise w is null and toFront throws.
        Window w = component instanceof Window ? (Window) component : SwingUtilities.getWindowAncestor(component);
        // Only the ICONIFIED bit is cleared, so a maximized frame stays maximized.
        // ICONIFIED|MAXIMIZED_BOTH (1|6 = 7) becomes 6.
        if (w instanceof Frame && (((Frame) w).getExtendedState() & Frame.ICONIFIED) != 0) {
            ((Frame) w).setExtendedState(((Frame) w).getExtendedState() & ~Frame.ICONIFIED);
        }
        w.toFront();
        w.requestFocus();
    }
}
