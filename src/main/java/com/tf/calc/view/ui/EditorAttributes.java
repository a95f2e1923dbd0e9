package com.tf.calc.view.ui;

import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.JTextComponent;
import javax.swing.text.SimpleAttributeSet;

import com.tf.calc.view.BookView;
import com.tf.cvcalc.view.AbstractBookView;

/**
 * The character attributes of the text selected in the cell editor of a book view, where the
 * editor keeps styled text.
 */
public class EditorAttributes {

    private static JTextComponent editor(AbstractBookView view) {
        // The view must be a BookView; other AbstractBookViews throw ClassCastException.
        return ((BookView) view).getViewEditor().getTextEditor();
    }

    /**
     * @return the attributes at the caret, or none when the editor keeps plain text
     */
    public static AttributeSet getAttributes(AbstractBookView view) {
        JTextComponent editor = editor(view);
        // A plain text editor gives the empty set, never null.
        return editor instanceof JTextPane ? ((JTextPane) editor).getCharacterAttributes() : SimpleAttributeSet.EMPTY;
    }

    /**
     * Gives the selected text the attributes, when the editor keeps styled text.
     */
    public static void setAttributes(AbstractBookView view, AttributeSet attributes) {
        JTextComponent editor = editor(view);
        // Plain text editors ignore the call. Passing false merges into the present attributes
        // rather than replacing them.
        if (editor instanceof JTextPane) {
            ((JTextPane) editor).setCharacterAttributes(attributes, false);
        }
    }
}
