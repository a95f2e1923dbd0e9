/*
 * Forwards reading and setting the character attributes of the cell editor's selected text to
 * EditorAttributes.
 */
package com.tf.calc.view.ui;

import javax.swing.text.AttributeSet;

import com.tf.cvcalc.view.AbstractBookView;

/**
 * Another name of {@link EditorAttributes}.
 */
public class CellEditorSupport {

    /**
     * Gives empty attributes when the editor keeps plain text, not styled text.
     */
    public static AttributeSet getCharacterAttributes(AbstractBookView view) {
        return EditorAttributes.getAttributes(view);
    }

    public static void setCharacterAttributes(Object view, AttributeSet attributes) {
        // The view is cast to AbstractBookView, so a view of any other class throws
        // ClassCastException here.
        EditorAttributes.setAttributes((AbstractBookView) view, attributes);
    }

    /**
     * Same as {@link #setCharacterAttributes(Object, AttributeSet)}.
     */
    public static void applyAttributes(AbstractBookView view, AttributeSet attributes) {
        setCharacterAttributes(view, attributes);
    }
}
