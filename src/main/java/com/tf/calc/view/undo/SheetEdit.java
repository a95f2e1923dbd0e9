package com.tf.calc.view.undo;

import java.util.HashMap;
import java.util.Map;

import java.awt.Component;

import javax.swing.undo.AbstractUndoableEdit;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.CellRange;

/**
 * The change of the cells of a range of a sheet: the cells as they were when the edit was made,
 * and as they were at {@link #end()}.
 */
public class SheetEdit extends AbstractUndoableEdit {

    private final Component view;
    private final Sheet sheet;
    private final CellRange range;
    private final Map<Long, Cell> before;
    private Map<Long, Cell> after;

    public SheetEdit(Component view, Sheet sheet, CellRange range) {
        this.view = view;
        this.sheet = sheet;
        this.range = range;
        // The cells are noted when the edit is made, so it must be made before the change.
        this.before = snapshot();
    }

    /**
     * Notes the cells as the change left them.
     */
    public void end() {
        // end() must run before redo, since redo restores the cells noted here.
        after = snapshot();
        sheet.getBook().contentChanged();
    }

    private Map<Long, Cell> snapshot() {
        Map<Long, Cell> copy = new HashMap<Long, Cell>();
        for (Map.Entry<Long, Cell> e : sheet.getCellMap().entrySet()) {
            // A key holds the row above bit 16 and the column in its low 16 bits. For example, row
            // 3, column 5 is (3 << 16) | 5 = 196613.
            if (range.contains((int) (e.getKey() >> 16), (int) (e.getKey() & 0xFFFF))) {
                copy.put(e.getKey(), e.getValue().copy());
            }
        }
        return copy;
    }

    private void restore(Map<Long, Cell> cells) {
        // Every cell in the range is removed first. Cells the change added then vanish on undo,
        // and cells it removed come back.
        sheet.getCellMap().keySet().removeIf(k -> range.contains((int) (k >> 16), (int) (k & 0xFFFF)));
        for (Map.Entry<Long, Cell> e : cells.entrySet()) {
            // Cells are copied again, so the notes stay untouched and can be restored any number
            // of times.
            sheet.getCellMap().put(e.getKey(), e.getValue().copy());
        }
        sheet.getBook().contentChanged();
        // With a null view the sheet is restored without repainting.
        if (view != null) {
            view.repaint();
        }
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
