package com.tf.cvcalc.doc;

import com.tf.cvcalc.base.func.FormulaEngine;

/**
 * One cell of a sheet: its value, the formula text that computes it, if any, and its format.
 */
public class Cell {

    private Object value;
    private String formula;
    private String numberFormat;
    private boolean locked = true;
    private CellRange arrayRange;

    /**
     * @return the value: a Double, String, Boolean, date or error text, or null when empty
     */
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * @return the formula text without '=', or null when the cell holds a constant
     */
    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    /**
     * @return the number format pattern, or null for the general format
     */
    public String getNumberFormat() {
        return numberFormat;
    }

    public void setNumberFormat(String numberFormat) {
        this.numberFormat = numberFormat;
    }

    /**
     * @return whether the cell is locked when its sheet is protected
     */
    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * @return the range of the array formula that this cell is part of, or null
     */
    public CellRange getArrayRange() {
        return arrayRange;
    }

    public void setArrayRange(CellRange arrayRange) {
        this.arrayRange = arrayRange;
    }

    /**
     * @return a copy of the content and format of this cell
     */
    public Cell copy() {
        Cell c = new Cell();
        c.value = value;
        c.formula = formula;
        c.numberFormat = numberFormat;
        c.locked = locked;
        c.arrayRange = arrayRange;
        return c;
    }

    /**
     * @return the text that the grid shows: the value in the number format
     */
    public String getText() {
        return FormulaEngine.format(value, numberFormat);
    }
}
