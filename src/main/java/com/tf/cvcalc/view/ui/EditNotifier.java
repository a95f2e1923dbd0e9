package com.tf.cvcalc.view.ui;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.HierarchyEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.SwingUtilities;

import com.tf.cvcalc.view.edit.EditListener;

/**
 * Tells its listeners, the actions first of all, when the state of the program changed, so that
 * they refresh their enabled state. Windows and dialogs opening, closing or being activated, and
 * the keyboard focus moving, count as changes.
 */
public class EditNotifier {

    public static final EditNotifier INSTANCE = new EditNotifier();

    /**
     * Insertion-ordered and free of duplicates: a listener added twice is still told once per
     * change, in the order first added.
     */
    private final Set<EditListener> listeners = new LinkedHashSet<EditListener>();

    /**
     * True from the first fire until the queued run starts; guarded by this.
     */
    private boolean pending;

    private EditNotifier() {
        Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
            int id = e.getID();
            // Only these four window events lead to a refresh; others such as iconifying are
            // ignored.
            if (id == WindowEvent.WINDOW_OPENED || id == WindowEvent.WINDOW_CLOSED
                    || id == WindowEvent.WINDOW_ACTIVATED || id == WindowEvent.WINDOW_DEACTIVATED) {
                fireStateChanged();
            }
        }, AWTEvent.WINDOW_EVENT_MASK);
        // Only permanent focus moves count, so temporary ones, such as opening a menu, cause no
        // refresh.
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener(
                "permanentFocusOwner", e -> fireStateChanged());
    }

    public synchronized void addListener(EditListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(EditListener listener) {
        listeners.remove(listener);
    }

    /**
     * Adds the listener while the component is displayable, that is while its window is open.
     */
    public void addListener(Component owner, EditListener listener) {
        // The hierarchy listener stays on the component; the edit listener is dropped when the
        // window is disposed and added again if it becomes displayable.
        owner.addHierarchyListener(e -> {
            if ((e.getChangeFlags() & HierarchyEvent.DISPLAYABILITY_CHANGED) != 0) {
                if (owner.isDisplayable()) {
                    addListener(listener);
                } else {
                    removeListener(listener);
                }
            }
        });
    }

    /**
     * Tells every listener, on the event thread, that the state changed. Calls made before the
     * listeners ran are merged into one.
     */
    public void fireStateChanged() {
        synchronized (this) {
            if (pending) {
                return;
            }
            pending = true;
        }
        Runnable tell = () -> {
            ArrayList<EditListener> copy;
            synchronized (this) {
                // Cleared before the copy, so a fire made while listeners run schedules another
                // round instead of being lost.
                pending = false;
                // A copy, so listeners may add or remove listeners while being told.
                copy = new ArrayList<EditListener>(listeners);
            }
            for (EditListener l : copy) {
                l.editStateChanged();
            }
        };
        // On the event thread listeners run at once, so merging happens only between calls made
        // off that thread.
        if (SwingUtilities.isEventDispatchThread()) {
            tell.run();
        } else {
            SwingUtilities.invokeLater(tell);
        }
    }
}
