package com.tf.calc.view.undo;

import java.util.List;

import javax.swing.undo.AbstractUndoableEdit;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellSelection;

/**
 * The ungrouping of rows or columns of a sheet's outline: the lines whose level dropped, and the
 * selection that undo and redo select again.
 */
public class UngroupEdit extends AbstractUndoableEdit {

    private final Sheet sheet;
    private final CellSelection selection;
    private final List<Integer> lines;
    private final boolean rows;
    /** The change of the lines' levels that the edit made: -1 for ungrouping, 1 for grouping. */
    private final int step;

    public UngroupEdit(Sheet sheet, CellSelection selection, List<Integer> lines, boolean rows) {
        // The public form records an ungrouping, so the levels were dropped by one.
        this(sheet, selection, lines, rows, -1);
    }

    /**
     * A step of 1 records a grouping instead; the same lines and selection serve.
     */
    UngroupEdit(Sheet sheet, CellSelection selection, List<Integer> lines, boolean rows, int step) {
        this.sheet = sheet;
        this.selection = selection;
        this.lines = lines;
        this.rows = rows;
        this.step = step;
    }

    @Override
    public void undo() {
        super.undo();
        // Undo applies the opposite of step, so an ungrouping raises the levels by one again.
        change(-step);
    }

    @Override
    public void redo() {
        super.redo();
        change(step);
    }

    private void change(int by) {
        sheet.getOutline().changeLevels(lines, rows, by);
        // Undo and redo both select the same selection, the one given when the edit was made.
        sheet.getSelection().select(selection);
        sheet.getBook().fireChanged();
    }
}
