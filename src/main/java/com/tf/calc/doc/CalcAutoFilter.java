/*
 * Adds no behaviour to AutoFilter; the constructor only hands the sheet and range to it.
 */
package com.tf.calc.doc;

import com.tf.cvcalc.doc.AutoFilter;
import com.tf.cvcalc.doc.BaseSheet;
import com.tf.cvcalc.doc.CellRange;

/**
 * Another name of {@link AutoFilter}.
 */
public class CalcAutoFilter extends AutoFilter {

    public CalcAutoFilter(BaseSheet sheet, CellRange range) {
        super(sheet, range);
    }
}
