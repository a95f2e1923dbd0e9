package com.tf.cvcalc.base.format;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.Collections;

/**
 * A font of a book's font table.
 */
public class FontFormat implements Cloneable {

    private final String name;
    private final float size;
    private boolean bold;
    private final boolean italic;
    private byte color;
    private byte underline;

    /**
     * @param color     the index of the colour in the book's palette, 0 for automatic
     * @param underline the kind of underline, 0 for none
     * @param script    0 normal, 1 superscript, 2 subscript
     */
    public FontFormat(String name, float size, byte color, boolean bold, boolean italic, byte underline,
            boolean strikeout, byte script) {
        this.name = name;
        this.size = size;
        this.bold = bold;
        this.italic = italic;
        this.color = color;
        this.underline = underline;
    }

    /**
     * @return the index of the colour in the book's palette, 0 for automatic
     */
    public byte getColor() {
        return color;
    }

    public void setColor(byte color) {
        this.color = color;
    }

    public void setUnderline(byte underline) {
        this.underline = underline;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    /**
     * @return the font to draw with
     */
    public Font toFont() {
        Font font = new Font(name, (bold ? Font.BOLD : 0) | (italic ? Font.ITALIC : 0), Math.round(size));
        return underline == 0 ? font
                : font.deriveFont(Collections.singletonMap(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON));
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
