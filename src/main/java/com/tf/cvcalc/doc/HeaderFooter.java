package com.tf.cvcalc.doc;

/**
 * The text printed at the top (header) or the bottom (footer) of each page of a sheet.
 */
public class HeaderFooter implements Cloneable {

    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        // Null becomes "", so getText never returns null.
        this.text = text == null ? "" : text;
    }

    @Override
    public HeaderFooter clone() {
        try {
            // A field copy is enough, because the only field is a String, which cannot change.
            return (HeaderFooter) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
