/*
 * Passes the cache, sheet, row and column on to PivotTableInfo unchanged.
 */
package com.tf.calc.doc.pivot;

import com.tf.calc.doc.Sheet;

/**
 * Another name of {@link PivotTable}.
 */
public class PivotInfo extends PivotTableInfo {

    public PivotInfo(PivotCache cache, Sheet sheet, int row, int column) {
        super(cache, sheet, row, column);
    }
}
