/*
 * A pivot table under another type name; its constructor passes the cache, sheet and top-left cell
 * to PivotTable unchanged.
 */
package com.tf.calc.doc.pivot;

import com.tf.calc.doc.Sheet;

/**
 * Another name of {@link PivotTable}.
 */
public class PivotTableInfo extends PivotTable {

    public PivotTableInfo(PivotCache cache, Sheet sheet, int row, int column) {
        super(cache, sheet, row, column);
    }
}
