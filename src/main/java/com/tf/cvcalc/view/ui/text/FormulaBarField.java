package com.tf.cvcalc.view.ui.text;

import javax.swing.JTextField;

/**
 * The text field of the formula bar, showing the content of the active cell.
 */
public class FormulaBarField extends JTextField {
}
