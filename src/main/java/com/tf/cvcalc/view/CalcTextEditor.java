package com.tf.cvcalc.view;

/**
 * The editor of the text of a shape on a sheet, a text field, as the Add Text command sees it.
 */
public interface CalcTextEditor extends com.tf.drawing.TextEditor, com.tf.cvcalc.view.ui.text.TextEditor {
}
