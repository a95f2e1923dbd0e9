/*
 * Stores two complete layout states and swaps them in on undo and redo. Each state holds row and
 * column dimensions, plus an optional range to select with its active row. apply() writes the
 * dimensions, selects the range when one is given, then revalidates and repaints the book view.
 */
package com.tf.calc.view.undo;

import javax.swing.undo.AbstractUndoableEdit;

import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.DimensionInfo;
import com.tf.cvcalc.doc.RangeAddress;

/**
 * The change of the layout of a sheet: its row heights, column widths, anchor range and active
 * row before and after.
 */
public class SheetLayoutEdit extends AbstractUndoableEdit {

    private final BookView view;
    private final Sheet sheet;
    /**
     * The ranges may be null, as HiddenRangeUndoableEdit passes them; the selection is then left
     * unchanged.
     */
    private final RangeAddress oldRange;
    private final int oldActiveRow;
    private final DimensionInfo oldRows;
    private final DimensionInfo oldColumns;
    private final RangeAddress newRange;
    private final int newActiveRow;
    private final DimensionInfo newRows;
    private final DimensionInfo newColumns;

    public SheetLayoutEdit(BookView view, Sheet sheet, RangeAddress oldRange, int oldActiveRow,
            DimensionInfo oldRows, DimensionInfo oldColumns, RangeAddress newRange, int newActiveRow,
            DimensionInfo newRows, DimensionInfo newColumns) {
        this.view = view;
        this.sheet = sheet;
        this.oldRange = oldRange;
        this.oldActiveRow = oldActiveRow;
        this.oldRows = oldRows;
        this.oldColumns = oldColumns;
        this.newRange = newRange;
        this.newActiveRow = newActiveRow;
        this.newRows = newRows;
        this.newColumns = newColumns;
    }

    private void apply(RangeAddress range, int activeRow, DimensionInfo rows, DimensionInfo columns) {
        // Clones so the sheet never holds the stored object, and later changes to its dimensions
        // leave this copy intact for the next undo or redo.
        sheet.setRowDimension((DimensionInfo) rows.clone());
        sheet.setColumnDimension((DimensionInfo) columns.clone());
        if (range != null) {
            // The cast requires the RangeAddress to be a CellRange; the current column of the
            // selection is kept as the active column.
            CellRange r = (CellRange) range;
            sheet.select(r, activeRow, sheet.getSelection().getCol());
        }
        view.revalidate();
        view.repaint();
    }

    @Override
    public void undo() {
        super.undo();
        apply(oldRange, oldActiveRow, oldRows, oldColumns);
    }

    @Override
    public void redo() {
        super.redo();
        apply(newRange, newActiveRow, newRows, newColumns);
    }
}
