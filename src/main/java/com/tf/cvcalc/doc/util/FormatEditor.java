package com.tf.cvcalc.doc.util;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.Selection;

/**
 * Puts an alignment on the cells of a selection.
 */
public class FormatEditor {

    private final Sheet sheet;
    private boolean setHorizontal;
    private int horizontal;

    public FormatEditor(Sheet sheet) {
        this.sheet = sheet;
    }

    /**
     * Chooses the alignment: whether the horizontal alignment is set and its value, as
     * {@link com.tf.cvcalc.base.format.CellFormat} keeps it; then the vertical alignment, the indent,
     * merging, wrapping, shrinking, the direction and the rotation, which cells do not keep here.
     */
    public void setAlignment(boolean setHorizontal, int horizontal, boolean setVertical, byte vertical,
            boolean setIndent, int indent, boolean setMerge, boolean merge, boolean shrink, boolean setShrink,
            boolean wrap, boolean setWrap, boolean setRotation, short rotation) {
        this.setHorizontal = setHorizontal;
        // Only these two are kept. Each call replaces them, so passing false turns off a
        // horizontal alignment chosen before.
        this.horizontal = horizontal;
    }

    /**
     * Puts the chosen alignment on the cells of the selection.
     */
    public void apply(Selection selection) {
        // Before any setAlignment call this is false, so nothing changes and no cells are created.
        if (!setHorizontal) {
            return;
        }
        for (CellRange r : selection.getRanges()) {
            for (int row = r.getStartRow(); row <= r.getEndRow(); row++) {
                for (int col = r.getStartCol(); col <= r.getEndCol(); col++) {
                    // The ranges of the given selection are taken as cells of this sheet, not of
                    // the sheet's own selection.
                    sheet.getOrCreateCell(row, col).getFormat().setAlignment(horizontal);
                }
            }
        }
    }
}
