package com.tf.cvcalc.base.format;

/**
 * The cell formats of a book by index, see {@link com.tf.cvcalc.doc.BookData}.
 */
public interface CellFormatTable {

    /**
     * Returns Object, so callers cast the format themselves.
     */
    Object getFormat(int index);

    int addFormat(CellFormat format);
}
