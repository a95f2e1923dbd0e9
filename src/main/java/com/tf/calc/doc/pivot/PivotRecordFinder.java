package com.tf.calc.doc.pivot;

import com.tf.calc.ctrl.pivot.PivotTableBuilder;

/**
 * The source records behind a value of a pivot table.
 */
public class PivotRecordFinder {

    /**
     * @return the indexes of the records that the value at the offsets from the table's top-left
     *         cell sums up, none outside the data area
     */
    public static int[] findRecords(PivotTable table, int rowOffset, int colOffset) {
        // The offsets are added to the table's top-left cell to get sheet coordinates.
        int row = table.getRange().getStartRow() + rowOffset;
        int col = table.getRange().getStartCol() + colOffset;
        int[] info = table.getCellInfo(row, col);
        // Any cell but a data cell gives an empty array.
        if (info == null || info[0] != PivotTable.DATA) {
            return new int[0];
        }
        // info[6] picks the row line; the column line is the cell's column within the data region.
        return new PivotTableBuilder(table).records(table.rowLines.get(info[6]),
                table.columnLines.get(col - table.dataRegion.getStartCol()));
    }
}
