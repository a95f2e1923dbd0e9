package com.tf.calc.view.undo;

import java.awt.Component;

import javax.swing.undo.AbstractUndoableEdit;

import com.tf.calc.doc.CalcSheet;
import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.DimensionInfo;
import com.tf.cvcalc.doc.LayoutInfo;
import com.tf.cvcalc.doc.PageBreaks;
import com.tf.cvcalc.doc.RangeList;
import com.tf.cvcalc.doc.SheetRegion;

/**
 * The change of how a sheet is printed: its print area, a number of its page setup, and its row
 * and column layouts with their page breaks, or the page breaks alone, before and after.
 */
public class PageBreakEdit extends AbstractUndoableEdit {

    /** The number of the page setup that the edit keeps: the paper size. */
    protected static final int PAPER_SIZE = 0;

    /** The number of the page setup that the edit keeps: the number of the first page. */
    protected static final int FIRST_PAGE = 1;

    /** The number of the page setup that the edit keeps: the scale. */
    protected static final int SCALE = 2;

    /** The number of the page setup that the edit keeps: the page break mode. */
    protected static final int PAGE_BREAK_MODE = 3;

    /** The number of the page setup that the edit keeps: the colour of the grid lines. */
    protected static final int GRID_COLOR = 4;

    private final Component view;
    private final Sheet sheet;
    /**
     * Picks which page setup value the values hold. Any value other than the first four constants
     * is set as the grid colour.
     */
    private final int setting;
    private final RangeList[] areas;
    private final int[] values;
    private final Object[] columns;
    private final Object[] rows;

    public PageBreakEdit(Object view, CalcSheet sheet, RangeList oldAreas, int oldPaperSize, LayoutInfo oldColumns,
            LayoutInfo oldRows, RangeList newAreas, int newPaperSize, LayoutInfo newColumns, LayoutInfo newRows) {
        // The public form keeps the paper size as its page setup value.
        this(view, sheet, PAPER_SIZE, oldAreas, oldPaperSize, oldColumns, oldRows, newAreas, newPaperSize, newColumns,
                newRows);
    }

    /**
     * @param setting which number of the page setup the values are
     * @param oldColumns the column layout or page breaks before; the others likewise
     */
    protected PageBreakEdit(Object view, CalcSheet sheet, int setting, RangeList oldAreas, int oldValue,
            Object oldColumns, Object oldRows, RangeList newAreas, int newValue, Object newColumns, Object newRows) {
        this.view = (Component) view;
        this.sheet = (Sheet) sheet;
        this.setting = setting;
        // In each pair, index 0 is the state before and index 1 the state after. Undo applies 0
        // and redo applies 1.
        this.areas = new RangeList[] {oldAreas, newAreas};
        this.values = new int[] {oldValue, newValue};
        this.columns = new Object[] {oldColumns, newColumns};
        this.rows = new Object[] {oldRows, newRows};
    }

    private void apply(int i) {
        // The print areas go to the sheet as a new SheetRegion, never as the kept list itself;
        // null is passed on as null.
        sheet.setPrintAreas(areas[i] == null ? null : copy(areas[i]));
        if (setting == PAPER_SIZE) {
            sheet.getPageSetup().setPaperSize(values[i]);
        } else if (setting == FIRST_PAGE) {
            sheet.getPageSetup().setFirstPageNumber(values[i]);
        } else if (setting == SCALE) {
            sheet.getPageSetup().setScale(values[i]);
        } else if (setting == PAGE_BREAK_MODE) {
            sheet.getPageSetup().setPageBreakMode(values[i]);
        } else {
            sheet.getPageSetup().setGridColor(values[i]);
        }
        // Columns and rows are taken to be the same kind. When the columns are a DimensionInfo,
        // the rows are cast to one too; otherwise both are cast to PageBreaks.
        if (columns[i] instanceof DimensionInfo) {
            // Clones are set, so the kept layouts survive later changes to the sheet and can be
            // applied again.
            sheet.setColumnDimension((DimensionInfo) ((DimensionInfo) columns[i]).clone());
            sheet.setRowDimension((DimensionInfo) ((DimensionInfo) rows[i]).clone());
        } else {
            sheet.getColumnLayout().setBreaks((PageBreaks) columns[i]);
            sheet.getRowLayout().setBreaks((PageBreaks) rows[i]);
        }
        view.repaint();
    }

    private static SheetRegion copy(RangeList areas) {
        // Only the sheet index and the ranges carry over to the copy.
        SheetRegion copy = new SheetRegion(areas.getSheetIndex());
        for (com.tf.cvcalc.doc.CellRange r : areas.getRanges()) {
            copy.add(r);
        }
        return copy;
    }

    @Override
    public void undo() {
        super.undo();
        apply(0);
    }

    @Override
    public void redo() {
        super.redo();
        apply(1);
    }
}
