package com.tf.cvcalc.view.ui.text;

import javax.swing.JTextPane;

/**
 * The styled text editor of a shape's text.
 */
public class CellTextPane extends JTextPane implements ObjectEditor {
}
