package com.tf.cvcalc.base.format;

/**
 * The format of a cell: its number format, its font and whether it is locked when its sheet is
 * protected.
 */
public class CellFormat implements Cloneable {

    /**
     * The number formats of the format indexes: 0 General, 1 "0", 2 "0.00", 3 "#,##0", 4 "#,##0.00",
     * 14 the date "m/d/yyyy", 20 the time "h:mm"; the others are general.
     */
    private static final String[] BUILT_IN = new String[21];

    static {
        String[] first = {null, "0", "0.00", "#,##0", "#,##0.00"};
        System.arraycopy(first, 0, BUILT_IN, 0, first.length);
        BUILT_IN[14] = "m/d/yyyy";
        BUILT_IN[20] = "h:mm";
    }

    private String numberFormat;
    private boolean locked = true;
    private FontFormat font;

    /**
     * @return the number format pattern, or null for the general format
     */
    public String getNumberFormat() {
        return numberFormat;
    }

    public void setNumberFormat(String numberFormat) {
        this.numberFormat = numberFormat;
    }

    /**
     * Same as {@link #getNumberFormat()}.
     */
    public String getPattern() {
        return numberFormat;
    }

    /**
     * Sets the built-in number format of that index.
     */
    public void setFormatIndex(int index) {
        numberFormat = BUILT_IN[index];
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * @return the font, or null for the book's default font
     */
    public FontFormat getFont() {
        return font;
    }

    public void setFont(FontFormat font) {
        this.font = font;
    }

    /**
     * Takes the cell style of the index: 0, the Normal style, has the book's default font.
     */
    public void setStyle(short style) {
        font = null;
    }

    /**
     * @return false: the text of a cell is locked only with the cell; shapes lock their text
     */
    public boolean isTextLocked() {
        return false;
    }

    /**
     * @return whether this is the format of a new cell
     */
    public boolean isDefault() {
        return numberFormat == null && locked && font == null;
    }

    /**
     * Same as {@link #clone()}.
     */
    public CellFormat copy() {
        return clone();
    }

    @Override
    public CellFormat clone() {
        try {
            return (CellFormat) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
