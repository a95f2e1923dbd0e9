package com.tf.calc.view.pivot;

import java.util.List;

import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.PivotHitInfo;

/**
 * Tells what a cell of a pivot table shows.
 */
public class PivotHitTester {

    /**
     * Fills the info with what the cell shows, when the table takes it.
     *
     * @return the data fields of the table
     */
    public static List<?> hitTest(PivotTable table, PivotHitInfo info, int col, int row) {
        // A null cell info means the table does not take the cell, and the info is left as it was.
        int[] cell = table.getCellInfo(row, col);
        if (cell != null) {
            info.set(table, cell, row, col);
        }
        // The data fields come back whether or not the table takes the cell.
        return table.getDataFields();
    }
}
