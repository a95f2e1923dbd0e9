package com.tf.cvcalc.base.format;

/**
 * The format of a cell: its number format, font, alignment, indent, direction, and whether it is
 * locked when its sheet is protected.
 */
public class CellFormat implements Cloneable {

    /** Whether a sort is moving the cell. */
    private boolean sortMark;

    /**
     * The number formats of the format indexes: 0 General, 1 "0", 2 "0.00", 3 "#,##0", 4 "#,##0.00",
     * 14 the date "m/d/yyyy", 20 the time "h:mm"; the others are general.
     */
    private static final String[] BUILT_IN = new String[21];

    public void setSortMark(boolean sortMark) {
        this.sortMark = sortMark;
    }

    static {
        // Index 0 stays null, the general format; so do indexes 5 to 13 and 15 to 19.
        String[] first = {null, "0", "0.00", "#,##0", "#,##0.00"};
        System.arraycopy(first, 0, BUILT_IN, 0, first.length);
        BUILT_IN[14] = "m/d/yyyy";
        BUILT_IN[20] = "h:mm";
    }

    /** The alignment of numbers to the right and other values to the left. */
    public static final int GENERAL = 0;

    /**
     * 8388608 is 1 << 23. CENTER is 1 << 24 and RIGHT is 1 << 25, so each has its own bit.
     */
    public static final int LEFT = 8388608;

    public static final int CENTER = 16777216;

    public static final int RIGHT = 33554432;

    /** The highest indent level. */
    public static final int MAX_INDENT = 15;

    /** The sides of the borders of a cell. */
    public static final int LEFT_BORDER = 0;

    public static final int TOP_BORDER = 1;

    public static final int RIGHT_BORDER = 2;

    public static final int BOTTOM_BORDER = 3;

    /** The flag of text that reads left to right. */
    public static final int LEFT_TO_RIGHT = 8192;

    private String numberFormat;
    /**
     * New cells start locked, so protecting a sheet locks them unless they are unlocked; isDefault
     * expects true.
     */
    private boolean locked = true;
    private FontFormat font;
    private int alignment;
    private int indent;
    private int readingOrder;
    private int flags;
    private short fontIndex;
    private byte fillColor;
    /**
     * Both arrays are indexed by LEFT_BORDER to BOTTOM_BORDER, and clone copies them separately.
     */
    private byte[] borderStyles = new byte[4];
    private byte[] borderColors = new byte[4];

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
        // Indexes at or past 21 give the general format; a negative index throws
        // ArrayIndexOutOfBoundsException.
        numberFormat = index < BUILT_IN.length ? BUILT_IN[index] : null;
    }

    /**
     * @return the index of the built-in number format, 0 for another
     */
    public int getFormatIndex() {
        // The first match wins, so a null pattern is index 0. An unknown pattern gives -1, which
        // is raised to 0.
        return Math.max(java.util.Arrays.asList(BUILT_IN).indexOf(numberFormat), 0);
    }

    /**
     * Same as {@link #setFormatIndex(int)}.
     */
    public void setNumberFormat(short index) {
        // Only a short argument picks this overload: setNumberFormat((short) 3) gives "#,##0".
        setFormatIndex(index);
    }

    /**
     * @return the index of the font in the book's font table, 0 for the default one
     */
    public short getFontIndex() {
        return fontIndex;
    }

    /**
     * Sets the font by its index in the book's font table, which the book's format table reads.
     */
    public void setFontIndex(short index) {
        fontIndex = index;
    }

    public void setFlags(int flags) {
        this.flags = flags;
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
     * @return the horizontal alignment: {@link #GENERAL}, {@link #LEFT}, {@link #CENTER} or
     *         {@link #RIGHT}
     */
    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    /**
     * @return the indent level, 0 to {@link #MAX_INDENT}
     */
    public int getIndent() {
        return indent;
    }

    public void setIndent(int indent) {
        // Out-of-range levels are clamped rather than refused: -2 becomes 0 and 20 becomes 15.
        this.indent = Math.max(0, Math.min(MAX_INDENT, indent));
    }

    /**
     * Sets the reading order; {@link Integer#MIN_VALUE} reads right to left. The flag
     * {@link #LEFT_TO_RIGHT} goes.
     */
    public void setReadingOrder(int readingOrder) {
        this.readingOrder = readingOrder;
        // Clearing the flag keeps the two settings from disagreeing; addFlags clears the order in
        // turn.
        flags &= ~LEFT_TO_RIGHT;
    }

    /**
     * Adds flags, such as {@link #LEFT_TO_RIGHT}, which sets the reading order back to left to right.
     */
    public void addFlags(int added) {
        flags |= added;
        if ((added & LEFT_TO_RIGHT) != 0) {
            readingOrder = 0;
        }
    }

    /**
     * @return whether the text reads right to left
     */
    public boolean isRightToLeft() {
        // Only Integer.MIN_VALUE counts; any other non-zero order is not right to left.
        return readingOrder == Integer.MIN_VALUE;
    }

    /**
     * @return 0: the text of cells is not rotated here
     */
    public short getRotation() {
        return 0;
    }

    /**
     * @return false: the text of cells is not shrunk to fit here
     */
    public boolean isShrinkToFit() {
        return false;
    }

    /**
     * @return the palette index of the fill of the cell, 0 for none
     */
    public byte getFillColor() {
        return fillColor;
    }

    public void setFillColor(byte fillColor) {
        this.fillColor = fillColor;
    }

    /**
     * @param side {@link #LEFT_BORDER}, {@link #TOP_BORDER}, {@link #RIGHT_BORDER} or
     *             {@link #BOTTOM_BORDER}
     * @return the line style of the border: 0 none, 1 thin, 2 medium, 10 double
     */
    public byte getBorderStyle(int side) {
        // side must be 0 to 3; any other value throws ArrayIndexOutOfBoundsException.
        return borderStyles[side];
    }

    /**
     * @return the palette index of the colour of the border
     */
    public byte getBorderColor(int side) {
        return borderColors[side];
    }

    public void setBorder(int side, byte style, byte color) {
        borderStyles[side] = style;
        borderColors[side] = color;
    }

    /**
     * Takes the alignment, indent and direction of another format.
     */
    public void setAlignmentOf(CellFormat other) {
        alignment = other.alignment;
        indent = other.indent;
        readingOrder = other.readingOrder;
        // All flags are copied, not only LEFT_TO_RIGHT.
        flags = other.flags;
    }

    /**
     * Takes the cell style of the index: 0, the Normal style, has the book's default font.
     */
    public void setStyle(short style) {
        // Only the font is reset; the number format, alignment and borders are kept.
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
        // Border colours, the font index and the sort mark are not compared.
        return numberFormat == null && locked && font == null && alignment == GENERAL && indent == 0
                && readingOrder == 0 && flags == 0 && fillColor == 0 && java.util.Arrays.equals(borderStyles, new byte[4]);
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
            CellFormat copy = (CellFormat) super.clone();
            // super.clone shares the arrays. Copying them keeps setBorder on the copy away from
            // the original; the FontFormat itself stays shared.
            copy.borderStyles = borderStyles.clone();
            copy.borderColors = borderColors.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot happen, because this class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
