package com.tf.cvcalc.view.ui.text;

/**
 * Another name of {@link CellTextEditor}: the text component that edits a cell.
 */
public interface CellEditorField {
}
