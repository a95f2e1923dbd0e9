package com.tf.cvcalc.view.ui.text;

import javax.swing.JComponent;

import com.tf.cvcalc.view.WindowManager;

/**
 * Where the character-style commands go: the editor of a shape's text that has the focus, or
 * else the book view of the active window.
 */
public class FocusTracker {

    public static JComponent getFocusOwner() {
        JComponent editor = TextEditors.getActiveEditor();
        // Null only when no editor is active and no window is open; callers must allow for it.
        return editor != null || WindowManager.getActiveWindow() == null ? editor
                : WindowManager.getActiveWindow().getBookView();
    }

    /**
     * Same as {@link #getFocusOwner()}.
     */
    public static JComponent getFocusedComponent() {
        return getFocusOwner();
    }
}
