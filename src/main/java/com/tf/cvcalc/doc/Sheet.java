package com.tf.cvcalc.doc;

/**
 * A sheet as the edit commands see it: its selection, its place in the book and whether it is
 * selected with others.
 */
public interface Sheet extends BaseSheet {

    RangeSelection getSelection();

    int getIndex();

    String getName();

    boolean isSelected();

    void setSelected(boolean selected);

    BookCore getBookCore();

    MergedRegions getMergedRegions();

    com.tf.drawing.ShapeList getContainer();

    /**
     * Same as {@link #getContent()}.
     */
    default SheetContent getNoteCollection() {
        // Same as getContent.
        return getContent();
    }

    void select(CellRange range);

    void setSelection(CellSelection selection);

    boolean isFrozen();

    boolean isSplit();

    /**
     * These are PageBreaks, so a second break at an index already taken is refused.
     */
    PageBreakInfo getRowBreaks();

    /**
     * These are PageBreaks, so a second break at an index already taken is refused.
     */
    PageBreakInfo getColumnBreaks();

    ConditionalFormatTable getConditionalFormats();

    com.tf.calc.doc.Outline getOutline();

    int getMaxRow();

    int getMaxColumn();
}
