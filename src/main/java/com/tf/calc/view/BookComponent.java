package com.tf.calc.view;

import com.tf.calc.view.ui.CellEditorPanel;

/**
 * A book view as the character-style commands see it: the editors of the cell entry.
 */
public interface BookComponent {

    CellEditorPanel getTextEditor();
}
