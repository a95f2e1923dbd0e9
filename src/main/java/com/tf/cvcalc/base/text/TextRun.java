package com.tf.cvcalc.base.text;

/**
 * The start of a run of text in one font: its offset and the index of the font in the book's
 * font table.
 */
public class TextRun {

    private final short offset;
    private final short fontIndex;

    /**
     * Both are shorts, so an offset or font index above 32767 cannot be held.
     */
    public TextRun(short offset, short fontIndex) {
        this.offset = offset;
        this.fontIndex = fontIndex;
    }

    public short getOffset() {
        return offset;
    }

    public short getFontIndex() {
        return fontIndex;
    }
}
