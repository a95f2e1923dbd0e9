package com.tf.calc.doc.pivot;

import com.tf.cvcalc.doc.CellRange;

/**
 * Another name of {@link PivotTable#getCellInfo(int, int)} for the values of data fields.
 */
public class PivotCellLocator {

    /**
     * @return the data field whose value the cell of the data region shows
     */
    public static int getValueIndex(PivotTable layout, CellRange dataRegion, int row, int col) {
        int[] info = layout.getCellInfo(row, col);
        // A cell outside the table, or one whose data field index is negative, gives data field 0;
        // dataRegion is not read.
        return info == null ? 0 : Math.max(info[5], 0);
    }
}
