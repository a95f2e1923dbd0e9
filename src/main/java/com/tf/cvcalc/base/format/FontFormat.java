package com.tf.cvcalc.base.format;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Map;

/**
 * A font of a book's font table, or of a cell.
 */
public class FontFormat implements Cloneable {

    private String name;
    /**
     * In points; toFont passes it as TextAttribute.SIZE.
     */
    private float size;
    private boolean bold;
    private boolean italic;
    private byte color;
    private byte underline;
    private boolean strikeout;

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
        this.strikeout = strikeout;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the size in points
     */
    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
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

    /**
     * @return the kind of underline, 0 for none
     */
    public byte getUnderline() {
        return underline;
    }

    public void setUnderline(byte underline) {
        this.underline = underline;
    }

    public boolean isStrikethrough() {
        return strikeout;
    }

    public void setStrikethrough(boolean strikeout) {
        this.strikeout = strikeout;
    }

    /**
     * @return the font to draw with
     */
    public Font toFont() {
        // A new map and Font are built on each call; nothing is cached.
        Map<TextAttribute, Object> attributes = new HashMap<TextAttribute, Object>();
        attributes.put(TextAttribute.FAMILY, name);
        attributes.put(TextAttribute.SIZE, size);
        // Only bold or regular; no other weight is used.
        attributes.put(TextAttribute.WEIGHT, bold ? TextAttribute.WEIGHT_BOLD : TextAttribute.WEIGHT_REGULAR);
        // Italic is drawn as POSTURE_OBLIQUE.
        attributes.put(TextAttribute.POSTURE, italic ? TextAttribute.POSTURE_OBLIQUE : TextAttribute.POSTURE_REGULAR);
        // Every non-zero kind draws the same single underline.
        if (underline != 0) {
            attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
        }
        if (strikeout) {
            attributes.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
        }
        // A family that is missing on the system is drawn with the logical font Dialog.
        return new Font(attributes);
    }

    @Override
    public Object clone() {
        try {
            // A shallow copy is enough, because every field is a primitive or a String.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, because this class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
