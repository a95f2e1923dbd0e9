package com.tf.cvcalc.view.ui.text;

import javax.swing.JTextArea;

/**
 * The text area of the formula bar, one line high, showing the content of the active cell.
 */
public class FormulaBarField extends JTextArea {
}
