package com.tf.cvcalc.doc;

import com.tf.calc.doc.Sheet;

/**
 * The array formulas of a sheet as the selection meets them.
 */
public class ArrayFormulas {

    private final Sheet sheet;

    public ArrayFormulas(Sheet sheet) {
        this.sheet = sheet;
    }

    /**
     * @return the part of the cell's array range that the selection holds; the cell alone when it
     *         is in no array
     */
    public ArrayFormulaRange getRange(CellPosition point) {
        CellRange array = sheet.getCell(point.getRow(), point.getCol()).getArrayRange();
        // A cell in no array is its own one-cell range, as part and as whole.
        if (array == null) {
            CellRange cell = new CellRange(point.getRow(), point.getCol(), point.getRow(), point.getCol());
            return new ArrayFormulaRange(cell, cell);
        }
        // When the selection misses the array, the whole array is taken as the part.
        CellRange part = array.intersection(sheet.getSelection());
        return new ArrayFormulaRange(part != null ? part : array, array);
    }
}
