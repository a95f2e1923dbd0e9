/*
 * Records an insert or delete across the whole sheet. SheetEdit snapshots every cell, and this
 * class adds the row and column dimensions and the freeze and split rows. The constructor notes
 * the state before the change, end() notes it after, and undo and redo restore the cells first,
 * then this layout.
 */
package com.tf.calc.view.undo;

import java.awt.Component;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.DimensionInfo;

/**
 * The change of a whole sheet by inserting or deleting cells: its cells, row heights, column
 * widths and frozen rows before and at {@link #end()}.
 */
public class InsertDeleteEdit extends SheetEdit {

    private final Component view;
    private final Sheet sheet;
    private final Object[] before;
    private Object[] after;

    public InsertDeleteEdit(Component view, Sheet sheet) {
        super(view, sheet, new CellRange(0, 0, Sheet.MAX_ROWS - 1, Sheet.MAX_COLUMNS - 1));
        this.view = view;
        this.sheet = sheet;
        this.before = layout();
    }

    /**
     * Clones the dimensions so later sheet changes leave the noted copy alone; slots 0 to 3 hold
     * rows, columns, freeze row and split row.
     */
    private Object[] layout() {
        return new Object[] {sheet.getRowDimension().clone(), sheet.getColumnDimension().clone(),
            sheet.getFreezeRow(), sheet.getSplitRow()};
    }

    private void restore(Object[] layout) {
        // Clones again on restore, so the noted layout is never handed to the sheet and stays
        // usable for repeated undo and redo.
        sheet.setRowDimension((DimensionInfo) ((DimensionInfo) layout[0]).clone());
        sheet.setColumnDimension((DimensionInfo) ((DimensionInfo) layout[1]).clone());
        sheet.setFreezeRow((Integer) layout[2]);
        sheet.setSplitRow((Integer) layout[3]);
        view.revalidate();
    }

    @Override
    public void end() {
        after = layout();
        super.end();
    }

    @Override
    public void undo() {
        super.undo();
        restore(before);
    }

    @Override
    public void redo() {
        super.redo();
        restore(after);
    }
}
