package com.tf.cvcalc.doc;

import com.tf.cvcalc.base.text.TextRun;

/**
 * Another name of {@link ClientTextbox}: the text of a text box with its runs.
 */
public class FormattedText extends ClientTextbox {

    public FormattedText(String text, TextRun[] runs) {
        // The text and the runs go unchanged to ClientTextbox.
        super(text, runs);
    }
}
