package com.tf.cvcalc.doc;

/**
 * The widths of the columns of a sheet, in pixels that include the grid line.
 */
public interface ColumnModel {

    double getColumnWidth(int column);

    /**
     * @return the width of the grid line that each column's width includes
     */
    double getGridLineWidth();
}
