package com.tf.calc.view.ui;

import javax.swing.JTextArea;

/**
 * The line where the entry of the active cell is typed.
 */
public interface InputLine {

    /**
     * Returns the entry typed so far for the active cell.
     */
    String getText();

    /**
     * @return the text area that holds the entry being typed
     */
    JTextArea getTextArea();
}
