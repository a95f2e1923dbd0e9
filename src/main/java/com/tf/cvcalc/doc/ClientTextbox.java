package com.tf.cvcalc.doc;

import com.tf.cvcalc.base.text.TextRun;

/**
 * The text that a textbox shape holds on a sheet, with its runs: each run gives the font from its
 * offset to the next run.
 */
public class ClientTextbox implements CellTextbox, SheetTextbox {

    /**
     * A box made with no arguments has empty text and no runs, not null.
     */
    private String text = "";
    private int alignment;
    private TextRun[] runs = new TextRun[0];

    public ClientTextbox() {
    }

    public ClientTextbox(String text, TextRun[] runs) {
        this.text = text;
        // The array is kept as given, so later changes to it change this box's runs.
        this.runs = runs;
    }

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
        // The value is as CellFormat gives alignments; it is 0 until set.
        this.alignment = alignment;
    }

    public TextRun[] getRuns() {
        return runs;
    }
}
