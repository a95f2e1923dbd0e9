package com.tf.calc.ctrl.pivot;

import com.tf.calc.doc.pivot.PivotTable;
import com.tf.cvcalc.doc.CellRange;

/**
 * The areas of a laid-out pivot table: the column area (the column field buttons and the column
 * items below them), the row area (the row field buttons and the row items) and the data area.
 */
public class PivotTableLayout {

    private final PivotTable table;

    public PivotTableLayout(PivotTable table) {
        this.table = table;
    }

    public CellRange getColumnAreaRange() {
        // Rows run from the top of the column labels to the row just above the row labels, across
        // the data columns. With column labels starting at row 3 and row labels at row 5, the area
        // is rows 3 to 4.
        return new CellRange(table.columnLabelRegion.getStartRow(), table.dataRegion.getStartCol(),
                table.rowLabelRegion.getStartRow() - 1, table.dataRegion.getEndCol());
    }

    public CellRange getRowAreaRange() {
        return table.rowLabelRegion.copy();
    }

    public CellRange getDataAreaRange() {
        return table.dataRegion.copy();
    }

    /**
     * Same as {@link #getColumnAreaRange()}.
     */
    public CellRange getColumnRange() {
        return getColumnAreaRange();
    }

    /**
     * Same as {@link #getRowAreaRange()}.
     */
    public CellRange getRowRange() {
        return getRowAreaRange();
    }

    /**
     * @return the range that the whole table takes
     */
    public CellRange getTableRange() {
        return table.getRange();
    }

    /**
     * Same as {@link #getTableRange()}.
     */
    public CellRange getLocation() {
        return getTableRange();
    }

    /**
     * @return the axis of the cell (0 page, 1 column, 2 row, 3 data), -1 outside the table
     */
    public byte getPartAt(int row, int col) {
        // A new controller is built on each call, so nothing is kept between cells.
        return new PivotController(table).getRegionType(row, col);
    }
}
