package com.tf.cvcalc.base.format;

/**
 * The built-in number formats of a book by their index, and the cell formats that the book keeps
 * by their index.
 */
public class FormatTable {

    private final java.util.List<CellFormat> formats = new java.util.ArrayList<CellFormat>();

    /**
     * @return the index of the cell format kept
     */
    public int addFormat(CellFormat format) {
        formats.add(format);
        // Indexes start at 0. An equal format is added again under a new index.
        return formats.size() - 1;
    }

    /**
     * @return the cell format kept at the index
     */
    public CellFormat getCellFormat(int index) {
        return formats.get(index);
    }

    /**
     * @return a format of the built-in number format of the index
     */
    public CellNumberFormat getFormat(int index) {
        // A new object on each call, so changing it leaves the table alone.
        CellNumberFormat format = new CellNumberFormat();
        // Indexes with no built-in pattern, or past 20, give the general format.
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
