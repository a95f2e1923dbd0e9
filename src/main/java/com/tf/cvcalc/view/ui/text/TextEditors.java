package com.tf.cvcalc.view.ui.text;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/**
 * The editor of the text of a shape (such as a comment box) that the user is typing into.
 */
public class TextEditors {

    /**
     * @return the focused text editor of a shape on a grid, or null
     */
    public static JComponent getActiveEditor() {
        Component c = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        return c instanceof JTextComponent && !(c instanceof CellTextEditor)
                && c.getParent() instanceof com.tf.calc.view.SheetView ? (JComponent) c : null;
    }
}
