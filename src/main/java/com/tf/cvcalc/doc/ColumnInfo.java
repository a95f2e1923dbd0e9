package com.tf.cvcalc.doc;

/**
 * The columns of a sheet as the standard width sees them.
 */
public interface ColumnInfo extends ColumnModel {

    /**
     * @return the width of the columns whose width was not set, with the margin
     */
    double getDefaultWidth();

    /**
     * @return the part of each width that the text cannot use
     */
    double getMargin();

    /**
     * hide true hides the column and false shows it. setRangesHidden casts this to DimensionInfo,
     * so an implementation must be a DimensionInfo too.
     */
    void setColumnHidden(int column, boolean hide);

    /** Same as {@link DimensionInfo#setHidden(Selection, boolean)}. */
    default void setRangesHidden(Selection selection, boolean hide) {
        ((DimensionInfo) this).setHidden(selection, hide);
    }
}
