package com.tf.cvcalc.doc.util;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.base.format.CellFormat;
import com.tf.cvcalc.doc.CellRange;

/**
 * Puts a format on the selected cells of a sheet: its number format, and its protection when
 * asked.
 */
public class FormatApplier {

    private final Sheet sheet;
    private CellFormat format;
    private boolean protection;

    public FormatApplier(Sheet sheet) {
        this.sheet = sheet;
    }

    /**
     * @param font       whether the font goes too; cells have no font of their own yet
     * @param border     whether the borders go too; cells have no borders yet
     * @param fill       whether the fill goes too; cells have no fill yet
     * @param protection whether the lock goes too
     */
    public void setFormat(CellFormat format, boolean font, boolean border, boolean fill, boolean protection) {
        this.format = format;
        this.protection = protection;
    }

    /**
     * Puts the format on the selected cells.
     */
    public void apply() {
        for (CellRange range : sheet.getSelection().getRanges()) {
            for (int row = range.getStartRow(); row <= range.getEndRow(); row++) {
                for (int col = range.getStartCol(); col <= range.getEndCol(); col++) {
                    CellFormat f = sheet.getOrCreateCell(row, col).getFormat();
                    f.setNumberFormat(format.getNumberFormat());
                    if (protection) {
                        f.setLocked(format.isLocked());
                    }
                }
            }
        }
        sheet.updateRange(sheet.getSelection());
    }
}
