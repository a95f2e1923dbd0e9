package com.tf.cvcalc.base.format;

/**
 * The built-in number formats of a book by their index.
 */
public class FormatTable {

    /**
     * @return a format of the built-in number format of the index
     */
    public CellNumberFormat getFormat(int index) {
        CellNumberFormat format = new CellNumberFormat();
        format.setFormatIndex(index);
        return format;
    }

    /**
     * Same as {@link #getFormat(int)}.
     */
    public CellNumberFormat getBuiltInFormat(int index) {
        return getFormat(index);
    }
}
