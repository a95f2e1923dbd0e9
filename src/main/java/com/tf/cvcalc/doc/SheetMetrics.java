package com.tf.cvcalc.doc;

/**
 * Sizes of spans of rows and columns of a sheet at a zoom.
 */
public class SheetMetrics {

    /**
     * @return offset plus the height of the rows from first up to end, end left out, at the zoom
     */
    public static int getRowSpanHeight(int first, int end, int offset, BaseSheet sheet, int scale) {
        DimensionInfo rows = sheet.getRowDimension();
        // The scale is a percent and is applied before dividing, while the offset is not scaled.
        // For example, positions 100 and 400 at a scale of 150 give 450.
        return offset + (rows.getPosition(end) - rows.getPosition(first)) * scale / 100;
    }

    /**
     * @return offset plus the width of the columns from first up to end, end left out, at the zoom
     */
    public static int getColumnSpanWidth(int first, int end, int offset, BaseSheet sheet, int scale) {
        DimensionInfo cols = sheet.getColumnDimension();
        return offset + (cols.getPosition(end) - cols.getPosition(first)) * scale / 100;
    }
}
