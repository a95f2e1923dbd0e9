package com.tf.cvcalc.view.ui.text;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.view.WindowManager;

/**
 * The text editor that the user is typing into: the cell editor while a cell is edited, or the
 * editor of a shape's text (such as a comment box) that has the focus.
 */
public class TextEditors {

    /**
     * @return the editor, or null
     */
    public static JComponent getActiveEditor() {
        // A cell that is being edited takes precedence over any focused component, even a shape's
        // text.
        CalcWindow window = WindowManager.getActiveWindow();
        if (window != null && window.getBookView().isEditing()) {
            return window.getBookView().getViewEditor().getTextEditor();
        }
        // Otherwise only a text component sitting directly on a sheet view counts, and the cell
        // text editor itself does not.
        Component c = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        return c instanceof JTextComponent && !(c instanceof CellTextEditor)
                && c.getParent() instanceof com.tf.calc.view.SheetView ? (JComponent) c : null;
    }
}
