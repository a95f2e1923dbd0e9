package com.tf.cvcalc.doc;

/**
 * The layout of the rows or columns of a sheet: their sizes and page breaks.
 */
public interface LayoutInfo {

    /**
     * Declared here so callers can clone through the interface, since Object.clone is protected.
     */
    Object clone();

    /**
     * Drops what was worked out from the size at the index; sizes are worked out anew each time.
     */
    void invalidate(int index);

    /**
     * Makes the page break one of this layout.
     *
     * @param columns whether the layout is of columns
     */
    void applyBreak(Object sheet, PageBreak pageBreak, boolean columns);
}
