package com.tf.calc.doc.pivot;

import com.tf.cvcalc.doc.CellRange;

/**
 * A pivot table of a sheet. The shape that the sorts call; the pivot tables (issue 19) give it its work.
 */
public interface PivotTable {

    PivotAxis getAxis(byte axis);

    PivotAxis getPageField();

    PivotTable getLayout();

    CellRange getTableRange();

    /** Tells the info the axis, field and item of the cell of the table. */
    void resolve(com.tf.calc.view.PivotFieldInfo info, int row, int col);
}
