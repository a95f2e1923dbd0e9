package com.tf.cvcalc.doc;

/**
 * Another name of {@link DimensionInfo}: the widths of the columns.
 */
public interface ColumnController {

    double getColumnWidth(int column);
}
