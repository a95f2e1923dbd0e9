package com.tf.cvcalc.doc;

import com.tf.cvcalc.base.text.TextRun;

/**
 * The text of a text box with its runs: each run gives the font from its offset to the next run.
 */
public class FormattedText extends ClientTextbox {

    private final TextRun[] runs;

    public FormattedText(String text, TextRun[] runs) {
        setText(text);
        this.runs = runs;
    }

    public TextRun[] getRuns() {
        return runs;
    }
}
