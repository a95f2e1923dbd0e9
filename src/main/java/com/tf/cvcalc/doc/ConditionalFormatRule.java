package com.tf.cvcalc.doc;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.base.format.CellFormat;
import com.tf.cvcalc.base.format.FontFormat;
import com.tf.cvcalc.base.func.FormulaEngine;

/**
 * A rule of conditional formatting: its condition, the font colour, bold, italic and fill it lays
 * over the cells where the condition holds, and the index of the ranges it applies to in its
 * table. The condition compares the cell's value with one or two formulas, or is a formula that is
 * true; the formulas (without '=') refer from the top left cell of the ranges.
 */
public class ConditionalFormatRule implements ConditionalFormat {

    /** The kinds of condition. */
    public static final int CELL_VALUE = 0;
    /**
     * A FORMULA condition uses formula1 alone; operator and formula2 are not read.
     */
    public static final int FORMULA = 1;

    /** The comparisons after between (0) and not between (1), by their index. */
    private static final String[] OPERATORS = {"", "", "=", "<>", ">", "<", ">=", "<="};

    private int type;
    private int operator;
    private String formula1;
    private String formula2;
    private byte fontColor;
    private boolean bold;
    private boolean italic;
    private byte fillColor;
    /**
     * Index into the table's range lists. getRules(int) finds rules by it, so it must be an index
     * that addRange returned.
     */
    private int rangeIndex;

    public ConditionalFormatRule(int type, int operator, String formula1, String formula2, int rangeIndex) {
        setCondition(type, operator, formula1, formula2);
        this.rangeIndex = rangeIndex;
    }

    public void setCondition(int type, int operator, String formula1, String formula2) {
        this.type = type;
        this.operator = operator;
        this.formula1 = formula1;
        this.formula2 = formula2;
    }

    public int getType() {
        return type;
    }

    public int getOperator() {
        return operator;
    }

    public String getFormula1() {
        return formula1;
    }

    public String getFormula2() {
        return formula2;
    }

    /**
     * Sets the format: colours are indexes of the book's palette, 0 for none.
     */
    public void setFormat(byte fontColor, boolean bold, boolean italic, byte fillColor) {
        this.fontColor = fontColor;
        this.bold = bold;
        this.italic = italic;
        this.fillColor = fillColor;
    }

    public byte getFontColor() {
        return fontColor;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public byte getFillColor() {
        return fillColor;
    }

    public int getRangeIndex() {
        return rangeIndex;
    }

    public void setRangeIndex(int rangeIndex) {
        this.rangeIndex = rangeIndex;
    }

    /**
     * @return whether the condition holds at the cell, the formulas moved from the top left cell
     *         of the ranges to it; a formula is true when its value is TRUE or a number not 0
     */
    public boolean holds(Sheet sheet, CellRange ranges, int row, int col) {
        // The formulas are written for the top left cell. The test is built for that cell and then
        // moved to the cell being checked.
        String cell = CellRange.toAddress(ranges.getStartRow(), ranges.getStartCol());
        // The parentheses keep a formula with operators of its own as one operand of the
        // comparison.
        String a = "(" + formula1 + ")";
        // Built for every condition but used only by between (0) and not between (1).
        String b = "(" + formula2 + ")";
        // Let v be the value. Between 1 and 5 at v = 7: 7>=1, then 7<=5 is false. Not between:
        // 7>=1, then 7>5 is true. With formula1 above formula2, between never holds and not
        // between always holds.
        String test = type == FORMULA ? formula1
                : operator == 0 ? "IF(" + cell + ">=" + a + "," + cell + "<=" + b + ",FALSE)"
                : operator == 1 ? "IF(" + cell + ">=" + a + "," + cell + ">" + b + ",TRUE)"
                : cell + OPERATORS[operator] + a;
        // Moves the references of the test by the rows and columns from the top left cell, e.g. by
        // 2 and 1 for a cell two rows down and one column right.
        Object v = FormulaEngine.evaluateAt(sheet, row, col, FormulaEngine.moveReferences(test, null,
                row - ranges.getStartRow(), col - ranges.getStartCol()));
        // Any other result, such as text, an error or null, counts as false.
        return Boolean.TRUE.equals(v) || v instanceof Double && (Double) v != 0;
    }

    /**
     * @param font the font the format shows in
     * @return a copy of the format with the rule's font colour, bold, italic and fill laid over it
     */
    public CellFormat applyTo(CellFormat format, FontFormat font) {
        CellFormat shown = format.copy();
        FontFormat f = (FontFormat) font.clone();
        // A colour of 0 keeps the font's own colour.
        f.setColor(fontColor != 0 ? fontColor : f.getColor());
        // With OR, a rule can turn bold or italic on but never off.
        f.setBold(bold || f.isBold());
        f.setItalic(italic || f.isItalic());
        shown.setFont(f);
        // A fill of 0 keeps the cell's own fill.
        shown.setFillColor(fillColor != 0 ? fillColor : format.getFillColor());
        return shown;
    }

    public ConditionalFormatRule copy() {
        // The constructor sets only the condition and the range index, so the format is copied on
        // the next line.
        ConditionalFormatRule copy = new ConditionalFormatRule(type, operator, formula1, formula2, rangeIndex);
        copy.setFormat(fontColor, bold, italic, fillColor);
        return copy;
    }
}
