package com.tf.cvcalc.view.ui.text;

/**
 * The styled text editor of a shape's text.
 */
public class CellTextPane extends WysiwygTextPane implements ObjectEditor {
}
