package com.tf.cvcalc.doc;

/**
 * The text that a textbox shape holds on a sheet.
 */
public class ClientTextbox {

    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
