package com.tf.cvcalc.base.format;

/**
 * Another name of {@link FontFormat}, whose style sets bold (bit 1) and italic (bit 2).
 */
public class CellFont extends FontFormat {

    public CellFont(FontFormat font) {
        super(font.getName(), font.getSize(), font.getColor(), font.isBold(), font.isItalic(), font.getUnderline(),
                font.isStrikethrough(), (byte) 0);
    }

    /**
     * Style 3 sets both bold and italic; bits above the second are ignored.
     */
    public void setStyle(byte style) {
        setBold((style & 1) != 0);
        setItalic((style & 2) != 0);
    }
}
