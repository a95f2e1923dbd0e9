package com.tf.cvcalc.doc.util;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.base.format.CellFormat;
import com.tf.cvcalc.doc.CellRange;

/**
 * Puts a format on the selected cells of a sheet: its number format, alignment, indent and
 * direction, and its font and protection when asked.
 */
public class FormatApplier {

    private final Sheet sheet;
    /**
     * Null until a setFormat call; apply() before that throws NullPointerException at the first
     * selected cell.
     */
    private CellFormat format;
    private boolean font;
    private boolean protection;

    public FormatApplier(Sheet sheet) {
        this.sheet = sheet;
    }

    /**
     * @param font       whether the font goes too
     * @param border     whether the borders go too; cells have no borders yet
     * @param fill       whether the fill goes too; cells have no fill yet
     * @param protection whether the lock goes too
     */
    public void setFormat(CellFormat format, boolean font, boolean border, boolean fill, boolean protection) {
        // border and fill are not kept, so they change nothing.
        this.format = format;
        this.font = font;
        this.protection = protection;
    }

    /**
     * Same as {@link #setFormat(CellFormat, boolean, boolean, boolean, boolean)}.
     */
    public void apply(CellFormat format, boolean font, boolean border, boolean fill, boolean protection) {
        setFormat(format, font, border, fill, protection);
    }

    /**
     * Same as {@link #apply()}.
     */
    public void commit() {
        apply();
    }

    /**
     * Puts the format on the selected cells.
     */
    public void apply() {
        for (CellRange range : sheet.getSelection().getRanges()) {
            for (int row = range.getStartRow(); row <= range.getEndRow(); row++) {
                for (int col = range.getStartCol(); col <= range.getEndCol(); col++) {
                    CellFormat f = sheet.getOrCreateCell(row, col).getFormat();
                    // The number format and alignment always go; font and lock go only when the
                    // last setFormat call asked for them.
                    f.setNumberFormat(format.getNumberFormat());
                    f.setAlignmentOf(format);
                    if (font) {
                        f.setFont(format.getFont());
                    }
                    if (protection) {
                        f.setLocked(format.isLocked());
                    }
                }
            }
        }
        // Runs once with the whole selection after every cell has changed, not once per cell.
        sheet.updateRange(sheet.getSelection());
    }
}
