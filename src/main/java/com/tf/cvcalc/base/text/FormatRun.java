package com.tf.cvcalc.base.text;

/**
 * Another name of {@link TextRun}.
 */
public class FormatRun extends TextRun {

    /**
     * Adds nothing to TextRun; both values pass straight to it.
     */
    public FormatRun(short offset, short fontIndex) {
        super(offset, fontIndex);
    }
}
