/*
 * Forwards applying character attributes to the cell editor's selected text to EditorAttributes;
 * plain-text editors are left unchanged.
 */
package com.tf.calc.view.ui;

import javax.swing.text.AttributeSet;

import com.tf.cvcalc.view.AbstractBookView;

/**
 * Another name of {@link EditorAttributes}.
 */
public class CellTextFormatter {

    public static void applyAttributes(AbstractBookView view, AttributeSet attributes) {
        EditorAttributes.setAttributes(view, attributes);
    }
}
