package com.tf.cvcalc.doc;

/**
 * The widths of the columns of a sheet, in pixels that include the grid line.
 */
public interface ColumnModel {

    /**
     * The width of the column in pixels, its grid line included, so adding the widths of
     * neighbouring columns gives their span.
     */
    double getColumnWidth(int column);

    /**
     * @return the width of the grid line that each column's width includes
     */
    double getGridLineWidth();

    /**
     * Hides the columns from first to last, or shows them with the widths they had.
     */
    void setHidden(int first, int last, boolean hidden);

    /**
     * Hides or shows the columns that the ranges of the selection meet.
     */
    void setHidden(Selection selection, boolean hidden);

    /**
     * Gives the shown columns of the range that have no width the default width.
     *
     * @param insertEdit whether the columns were inserted; they are laid out the same way
     */
    void updateRange(CVRange range, boolean insertEdit);
}
