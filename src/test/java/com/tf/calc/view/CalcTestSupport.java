package com.tf.calc.view;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import com.tf.cvcalc.view.WindowManager;

/**
 * Starts the program as its main does and reaches its parts the way a user does.
 */
public class CalcTestSupport {

    /**
     * Closes every window, starts the program with main and waits for its window.
     */
    public static CalcWindow start() throws Exception {
        onEdt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
            return null;
        });
        CalcWindow.main(new String[0]);
        for (int i = 0; i < 200; i++) {
            CalcWindow w = onEdt(WindowManager::getActiveWindow);
            if (w != null && onEdt(w::isShowing)) {
                idle();
                return w;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("the window did not open");
    }

    /**
     * Runs a task on the event thread and returns its result.
     */
    public static <T> T onEdt(Callable<T> task) throws Exception {
        AtomicReference<T> result = new AtomicReference<T>();
        AtomicReference<Exception> error = new AtomicReference<Exception>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(task.call());
            } catch (Exception e) {
                error.set(e);
            }
        });
        if (error.get() != null) {
            throw error.get();
        }
        return result.get();
    }

    /**
     * Waits until the event queue has run what was posted to it.
     */
    public static void idle() throws Exception {
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeAndWait(() -> { });
    }

    /**
     * @return the menu item at the path of texts, e.g. "Edit", "Undo"
     */
    public static JMenuItem menuItem(CalcWindow window, String... path) throws Exception {
        return onEdt(() -> {
            Component[] items = window.getJMenuBar().getComponents();
            JMenuItem found = null;
            for (String text : path) {
                found = null;
                for (Component c : items) {
                    if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) {
                        found = (JMenuItem) c;
                    }
                }
                if (found == null) {
                    throw new AssertionError("no menu item " + text);
                }
                if (found instanceof JMenu) {
                    items = ((JMenu) found).getMenuComponents();
                }
            }
            return found;
        });
    }

    /**
     * @return the first button under the container whose text is the given one
     */
    public static AbstractButton button(Container root, String text) {
        for (Component c : root.getComponents()) {
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
            if (c instanceof Container) {
                AbstractButton b = button((Container) c, text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
