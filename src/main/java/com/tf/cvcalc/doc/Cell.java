package com.tf.cvcalc.doc;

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
     * @return the text that the grid shows
     */
    public String getText() {
        if (value == null) {
            return "";
        }
        if (value instanceof Double) {
            double d = (Double) value;
            if (d == Math.rint(d) && Math.abs(d) < 1e15) {
                return Long.toString((long) d);
            }
            return Double.toString(d);
        }
        if (value instanceof Boolean) {
            return value.toString().toUpperCase();
        }
        return value.toString();
    }
}
