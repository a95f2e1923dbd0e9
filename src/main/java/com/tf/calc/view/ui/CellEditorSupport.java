package com.tf.calc.view.ui;

import javax.swing.text.AttributeSet;

import com.tf.cvcalc.view.AbstractBookView;

/**
 * Another name of {@link EditorAttributes}.
 */
public class CellEditorSupport {

    public static AttributeSet getCharacterAttributes(AbstractBookView view) {
        return EditorAttributes.getAttributes(view);
    }

    public static void setCharacterAttributes(AbstractBookView view, AttributeSet attributes) {
        EditorAttributes.setAttributes(view, attributes);
    }

    /**
     * Same as {@link #setCharacterAttributes(AbstractBookView, AttributeSet)}.
     */
    public static void applyAttributes(AbstractBookView view, AttributeSet attributes) {
        setCharacterAttributes(view, attributes);
    }
}
