/*
 * Extends PageBreakEdit for print area changes in two forms: one keeps the page break mode and the
 * page break lists, the other keeps the grid colour with the header and footer. The superclass
 * restores the print area, the setting and the breaks, and this class then restores the header and
 * footer in the grid colour form.
 */
package com.tf.calc.view.undo;

import com.tf.calc.doc.CalcSheet;
import com.tf.cvcalc.doc.HeaderFooter;
import com.tf.cvcalc.doc.PageBreakList;
import com.tf.cvcalc.doc.RangeList;

/**
 * The change of the print area of a sheet: {@link PageBreakEdit} of the print area with the page
 * break mode and the page breaks, or with the grid colour, the header and the footer.
 */
public class PrintAreaEdit extends PageBreakEdit {

    private final CalcSheet sheet;
    private final HeaderFooter[] headers;
    private final HeaderFooter[] footers;

    public PrintAreaEdit(Object view, CalcSheet sheet, RangeList oldAreas, int oldBreakMode, PageBreakList oldRows,
            PageBreakList oldColumns, RangeList newAreas, int newBreakMode, PageBreakList newRows,
            PageBreakList newColumns) {
        // This constructor receives rows before columns, but passes columns first to match the
        // superclass order.
        super(view, sheet, PAGE_BREAK_MODE, oldAreas, oldBreakMode, oldColumns, oldRows, newAreas, newBreakMode,
                newColumns, newRows);
        this.sheet = sheet;
        this.headers = null;
        this.footers = null;
    }

    public PrintAreaEdit(Object view, CalcSheet sheet, RangeList oldAreas, int oldGridColor, HeaderFooter oldFooter,
            HeaderFooter oldHeader, RangeList newAreas, int newGridColor, HeaderFooter newFooter,
            HeaderFooter newHeader) {
        // The grid colour form does not change the breaks, so the sheet's current column and row
        // breaks, cloned, serve as both the before and after values.
        super(view, sheet, GRID_COLOR, oldAreas, oldGridColor, sheet.getColumnBreaks().clone(),
                sheet.getRowBreaks().clone(), newAreas, newGridColor, sheet.getColumnBreaks().clone(),
                sheet.getRowBreaks().clone());
        this.sheet = sheet;
        this.headers = new HeaderFooter[] {oldHeader, newHeader};
        this.footers = new HeaderFooter[] {oldFooter, newFooter};
    }

    private void applyHeaderFooter(int i) {
        // headers is null only in the page break form, which has no header or footer to restore.
        if (headers != null) {
            sheet.getPageSetup().setHeader(headers[i].clone());
            sheet.getPageSetup().setFooter(footers[i].clone());
        }
    }

    @Override
    public void undo() {
        super.undo();
        applyHeaderFooter(0);
    }

    @Override
    public void redo() {
        super.redo();
        applyHeaderFooter(1);
    }
}
