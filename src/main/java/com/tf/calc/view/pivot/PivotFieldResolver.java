package com.tf.calc.view.pivot;

import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.PivotFieldInfo;

/**
 * Finds the axis, field and item of a cell of a pivot table.
 */
public class PivotFieldResolver {

    public static void resolve(PivotTable table, PivotFieldInfo info, int row, int col) {
        // Row comes before column here, as the table's resolve takes them.
        table.resolve(info, row, col);
    }
}
