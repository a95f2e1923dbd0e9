package com.tf.cvcalc.doc;

import com.tf.cvcalc.base.format.CellFormat;
import com.tf.cvcalc.base.text.TextRun;
import com.tf.cvcalc.base.func.FormulaEngine;

/**
 * One cell of a sheet: its value, the formula text that computes it, if any, and its format.
 */
public class Cell {

    private Object value;
    private String formula;
    /**
     * Every cell starts with its own format object, so the format methods below have one to call
     * on.
     */
    private CellFormat format = new CellFormat();
    private CellRange arrayRange;
    private boolean merged;
    private TextRun[] runs;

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
        return format.getNumberFormat();
    }

    public void setNumberFormat(String numberFormat) {
        format.setNumberFormat(numberFormat);
    }

    /**
     * @return the format of the cell
     */
    public CellFormat getFormat() {
        return format;
    }

    /**
     * @return the runs of fonts of the text, or null when the text is in the cell's font
     */
    public TextRun[] getRuns() {
        return runs;
    }

    public void setRuns(TextRun[] runs) {
        this.runs = runs;
    }

    public void setFormat(CellFormat format) {
        this.format = format;
    }

    /**
     * @return whether the cell is locked when its sheet is protected
     */
    public boolean isLocked() {
        return format.isLocked();
    }

    /**
     * Same as {@link #isLocked()}.
     */
    public boolean isReadOnly() {
        return isLocked();
    }

    public void setLocked(boolean locked) {
        format.setLocked(locked);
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
     * @return whether the cell lies in a merged area, as its sheet last told
     */
    public boolean isMerged() {
        return merged;
    }

    public void setMerged(boolean merged) {
        this.merged = merged;
    }

    /**
     * @return a copy of the content and format of this cell
     */
    public Cell copy() {
        // The copy gets its own clone of the format, so changing either cell's format leaves the
        // other alone. The value, array range and runs are shared, not cloned. The merged flag is
        // not carried over and stays false.
        Cell c = new Cell();
        c.value = value;
        c.formula = formula;
        c.format = format.clone();
        c.arrayRange = arrayRange;
        c.runs = runs;
        return c;
    }

    /**
     * Takes the format of another cell.
     */
    public void copyFormat(Cell from) {
        format = from.format.clone();
    }

    /**
     * Puts the general format back.
     */
    public void clearFormat() {
        // A new cell holds the format every cell starts with, so cloning it drops all of this
        // cell's own format.
        copyFormat(new Cell());
    }

    /**
     * @return whether the cell holds neither content nor a format of its own
     */
    public boolean isEmpty() {
        // A cell that holds only a format of its own is not empty. Compare
        // CellPosition.hasContent, which looks at the value and formula alone.
        return value == null && formula == null && format.isDefault();
    }

    /**
     * @return the text that the grid shows: the value in the number format
     */
    public String getText() {
        // A null pattern here means the general format, as getNumberFormat describes.
        return FormulaEngine.format(value, format.getNumberFormat());
    }
}
