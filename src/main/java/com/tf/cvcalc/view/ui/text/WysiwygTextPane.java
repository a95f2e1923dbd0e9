package com.tf.cvcalc.view.ui.text;

import javax.swing.JTextPane;

/**
 * A text pane that shows its text as it is formatted.
 */
public class WysiwygTextPane extends JTextPane {
}
