package com.tf.cvcalc.view;

import com.tf.cvcalc.view.ui.text.TextEditor;

import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

/**
 * The editor of the text of a textbox shape.
 */
public class TextboxEditor implements TextEditDelegate, TextEditor {

    private final JTextArea text = new JTextArea();
    private boolean editing;

    public JTextComponent getTextComponent() {
        return text;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }
}
