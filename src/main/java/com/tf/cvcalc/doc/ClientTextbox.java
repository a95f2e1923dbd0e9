package com.tf.cvcalc.doc;

/**
 * The text that a textbox shape holds on a sheet.
 */
public class ClientTextbox implements CellTextbox, SheetTextbox {

    private String text = "";
    private int alignment;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }
}
