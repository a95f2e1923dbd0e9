/*
 * Makes the cell editor panel a book component for a book view; both getters return this same
 * panel, not a separate part.
 */
package com.tf.calc.view;

import com.tf.calc.view.ui.CellEditorPanel;

/**
 * Another name of {@link CellEditorPanel}.
 */
public class CellTextView extends CellEditorPanel implements BookComponent {

    public CellTextView(BookView view) {
        super(view);
    }

    public CellEditorPanel getEditorPanel() {
        return this;
    }

    public CellEditorPanel getTextEditor() {
        return this;
    }
}
