package com.tf.cvcalc.view.ui.text;

import javax.swing.text.JTextComponent;

/**
 * The editor of the text of a shape.
 */
public interface TextEditor {

    /**
     * The component that holds the text being typed.
     */
    JTextComponent getTextComponent();
}
