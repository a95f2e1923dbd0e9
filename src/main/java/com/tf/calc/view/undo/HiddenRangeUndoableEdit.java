package com.tf.calc.view.undo;

import javax.swing.undo.AbstractUndoableEdit;

import com.tf.calc.doc.CalcSheet;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.SheetView;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.doc.DimensionInfo;
import com.tf.cvcalc.doc.Selection;

/**
 * Hiding or showing rows or columns of a sheet: the row and column layouts before and after, and
 * the selection that undo and redo select again.
 */
public class HiddenRangeUndoableEdit extends AbstractUndoableEdit {

    private final SheetView view;
    private final Sheet sheet;
    private final CellSelection selection;
    private SheetLayoutEdit layout;
    private DimensionInfo oldRows;
    private DimensionInfo oldColumns;

    /**
     * @param selection the selection that is hidden or shown
     * @param sheetSelection that selection as the sheet keeps it
     * @param active the active part of the selection
     */
    public HiddenRangeUndoableEdit(SheetView view, CalcSheet sheet, Selection selection,
            CellSelection sheetSelection, Object active) {
        this.view = view;
        this.sheet = (Sheet) sheet;
        // Only the sheet's copy of the selection is kept; selection and active are not.
        this.selection = sheetSelection;
    }

    /**
     * Notes the layouts before the change.
     */
    public void recordBefore() {
        // Clones, so later layout changes leave the noted state as it was.
        oldRows = (DimensionInfo) sheet.getRowDimension().clone();
        oldColumns = (DimensionInfo) sheet.getColumnDimension().clone();
    }

    /**
     * Notes the layouts after the change.
     */
    public void recordAfter() {
        // Follows recordBefore, whose clones become the old layouts of the layout edit.
        layout = new SheetLayoutEdit(view.getBookView(), sheet, null, 0, oldRows, oldColumns, null, 0,
                (DimensionInfo) sheet.getRowDimension().clone(),
                (DimensionInfo) sheet.getColumnDimension().clone());
    }

    @Override
    public void undo() {
        super.undo();
        layout.undo();
        // Selecting again after the layout leaves the same cells selected after both undo and
        // redo.
        sheet.getSelection().select(selection);
    }

    @Override
    public void redo() {
        super.redo();
        layout.redo();
        sheet.getSelection().select(selection);
    }
}
