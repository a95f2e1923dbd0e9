package com.tf.calc.view.ui;

import javax.swing.text.AttributeSet;

import com.tf.calc.view.BookView;
import com.tf.cvcalc.view.ui.text.CellTextPane;

/**
 * The cell editor of a grid as the font dialog sees it.
 */
public class CellEditorHandler {

    private final BookView view;

    public CellEditorHandler(BookView view) {
        this.view = view;
    }

    public CellTextPane getEditor() {
        // This is the same editor that CellEditorPanel.getTextPane and EditorAttributes use.
        return view.getViewEditor().getTextEditor();
    }

    /**
     * Same as {@link EditorAttributes#setAttributes(com.tf.cvcalc.view.AbstractBookView, AttributeSet)}.
     */
    public static void applyAttributes(BookView view, AttributeSet attributes) {
        // The view must be a BookView, since EditorAttributes casts it to one.
        EditorAttributes.setAttributes(view, attributes);
    }
}
