/*
 * Holds one text pane for a textbox's text and an editing flag that callers set and read; nothing
 * here changes the flag by itself.
 */
package com.tf.cvcalc.view;

import com.tf.cvcalc.view.ui.text.CellTextPane;
import com.tf.cvcalc.view.ui.text.TextEditor;

import javax.swing.text.JTextComponent;

/**
 * The editor of the text of a textbox shape.
 */
public class TextboxEditor implements TextEditDelegate, TextEditor, CalcTextEditor {

    /**
     * Created with the editor and never replaced.
     */
    private final CellTextPane text = new CellTextPane();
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
