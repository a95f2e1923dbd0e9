package com.tf.common.control.impl;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import com.tf.calc.doc.CalcStrings;

/**
 * What the dialogs of files on a server need: the window that is kept waiting while a file goes
 * over the network, and a small window that tells the user to wait.
 */
public class AppletFileDialogFactory {

    /**
     * Keeps the window of the component waiting, with the wait cursor.
     *
     * @return the window, to be given to {@link #restoreModalWindow(Window)}
     */
    public static Window getModalWindow(Component component) {
        Window w = SwingUtilities.getWindowAncestor(component);
        // If the component has no window ancestor, it must itself be a Window, or the cast throws.
        w = w != null ? w : (Window) component;
        // Only the cursor changes. restoreModalWindow sets the default cursor back, not any cursor
        // set before this.
        w.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        return w;
    }

    public static void restoreModalWindow(Window window) {
        // Null does nothing.
        if (window != null) {
            window.setCursor(Cursor.getDefaultCursor());
        }
    }

    /**
     * Shows a window that tells the user to wait, over the component.
     */
    public static Window createProgressWindow(Object component) {
        JWindow w = new JWindow(SwingUtilities.getWindowAncestor((Component) component));
        w.add(new JLabel(CalcStrings.getString("ID_MSG_PLEASE_WAIT")));
        // pack comes before locating, so the window is centred at its real size.
        w.pack();
        w.setLocationRelativeTo((Component) component);
        w.setVisible(true);
        return w;
    }

    public static void closeProgressWindow(Window window) {
        // Unlike restoreModalWindow, a null window throws here.
        window.dispose();
    }
}
