package com.tf.calc.doc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.FormulaCell;

/**
 * Collects the formula cells of a range of a sheet.
 */
public class FormulaCollector {

    private final Sheet sheet;
    private final List<FormulaCell> found = new ArrayList<FormulaCell>();

    public FormulaCollector(Sheet sheet) {
        this.sheet = sheet;
    }

    /**
     * Collects the formula cells of the range, by rows or by columns.
     *
     * @return this collector
     */
    public FormulaCollector collect(CellRange range, boolean rows) {
        // Each call replaces the earlier result, so one collector can be used again.
        found.clear();
        for (Map.Entry<Long, Cell> e : sheet.getCellMap().entrySet()) {
            // The key packs the row into the bits above 16 and the column into the low 16. For
            // example, row 3, column 2 is 196610.
            int row = (int) (e.getKey() >> 16);
            int col = (int) (e.getKey() & 0xFFFF);
            if (e.getValue().getFormula() != null && range.contains(row, col)) {
                found.add(new FormulaCell(row, col, e.getValue()));
            }
        }
        // The cell map has no order, so this sort sets one. Ties, such as cells of the same row,
        // keep the map's undefined order.
        found.sort((a, b) -> rows ? a.getRow() - b.getRow() : a.getCol() - b.getCol());
        return this;
    }

    public FormulaCell[] toArray() {
        return found.toArray(new FormulaCell[0]);
    }
}
