package com.tf.calc.view.undo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.undo.AbstractUndoableEdit;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.CellRange;

/**
 * A merge or an unmerge: the cells and merged areas of the sheet as they were when the edit was
 * made, and as they are when it is first undone.
 */
public class MergeEdit extends AbstractUndoableEdit {

    private final String name;
    private final Sheet sheet;
    private final Object[] before;
    private Object[] after;

    /**
     * @param view   the view of the sheet
     * @param ranges the selection when the edit was made
     */
    public MergeEdit(String name, Object view, Sheet sheet, CellRange[] ranges) {
        this.name = name;
        this.sheet = sheet;
        // The state is noted when the edit is made, so the merge or unmerge must not have been
        // applied yet.
        this.before = note();
    }

    private Object[] note() {
        Map<Long, Cell> cells = new HashMap<Long, Cell>();
        for (Map.Entry<Long, Cell> e : sheet.getCellMap().entrySet()) {
            // Each cell is copied, so later changes to the live cells do not reach the notes.
            cells.put(e.getKey(), e.getValue().copy());
        }
        // This is a shallow copy: the list is new, but the CellRange objects in it are the sheet's
        // own.
        return new Object[] {cells, new ArrayList<CellRange>(sheet.getMergedRegions())};
    }

    @SuppressWarnings("unchecked")
    private void restore(Object[] state) {
        sheet.getCellMap().clear();
        for (Map.Entry<Long, Cell> e : ((Map<Long, Cell>) state[0]).entrySet()) {
            // Cells are copied again, so the notes stay untouched and can be restored any number
            // of times.
            sheet.getCellMap().put(e.getKey(), e.getValue().copy());
        }
        sheet.getMergedRegions().clear();
        sheet.getMergedRegions().addAll((List<CellRange>) state[1]);
        sheet.getBook().contentChanged();
    }

    @Override
    public void undo() {
        super.undo();
        // The after state is noted on the first undo only, while the sheet still shows the change.
        // Later undos keep that first state.
        if (after == null) {
            after = note();
        }
        restore(before);
    }

    @Override
    public void redo() {
        super.redo();
        restore(after);
    }

    @Override
    public String getPresentationName() {
        return name;
    }
}
