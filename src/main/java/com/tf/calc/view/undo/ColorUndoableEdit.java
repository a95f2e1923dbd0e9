package com.tf.calc.view.undo;

import java.awt.Component;

import javax.swing.undo.CompoundEdit;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.DimensionInfo;
import com.tf.cvcalc.doc.RangeList;

/**
 * The change of the cells of ranges of a sheet, with the edits of what the change took along
 * (comments, rules...). The cells are noted when it is made and again by {@link #storeOldState()};
 * {@link #storeNewState()} notes them as the change left them.
 */
public class ColorUndoableEdit extends CompoundEdit {

    private final String name;
    private final Component view;
    private final Sheet sheet;
    private final CellRange bounds;
    private SheetEdit cells;
    /** The row heights before and after the change. */
    private DimensionInfo oldRows;
    private DimensionInfo newRows;

    public ColorUndoableEdit(String name, Object view, Sheet sheet, CellRange[] ranges) {
        // The ranges are gathered into one RangeList tied to the sheet index, and the edit treats
        // it as a single range.
        this(name, view, sheet, bounds(sheet, ranges));
    }

    /** The change of the cells of the selection's ranges. */
    public ColorUndoableEdit(String name, Object view, Sheet sheet, com.tf.cvcalc.doc.CellSelection selection) {
        this(name, view, sheet, (CellRange) selection);
    }

    /** Same as {@link #ColorUndoableEdit(String, Object, Sheet, CellSelection)}. */
    public ColorUndoableEdit(String name, Object view, Sheet sheet, com.tf.cvcalc.doc.Selection selection) {
        this(name, view, sheet, (CellRange) selection);
    }

    public ColorUndoableEdit(String name, Object view, Sheet sheet, CellRange range) {
        this.name = name;
        // A view that is not a Component is kept as null.
        this.view = view instanceof Component ? (Component) view : null;
        this.sheet = sheet;
        // A copy, so later changes to the caller's range do not move the noted area.
        this.bounds = range.copy();
        // The cells are noted at construction. Calling storeOldState again replaces that note.
        storeOldState();
    }

    private static CellRange bounds(Sheet sheet, CellRange[] ranges) {
        RangeList list = new RangeList(sheet.getIndex());
        for (CellRange r : ranges) {
            list.add(r);
        }
        return list;
    }

    /**
     * Notes the cells as they are before the change.
     */
    public void storeOldState() {
        // A plain range from the start corner to the end corner, so the SheetEdit covers that
        // whole rectangle.
        cells = new SheetEdit(view, sheet, new CellRange(bounds.getStartRow(), bounds.getStartCol(),
                bounds.getEndRow(), bounds.getEndCol()));
        // The rows are cloned so that later height changes leave the noted state as it was.
        oldRows = (DimensionInfo) sheet.getRowDimension().clone();
    }

    /**
     * Same as {@link #storeOldState()}.
     */
    public void recordBefore() {
        storeOldState();
    }

    /**
     * Same as {@link #storeOldState()}.
     */
    public void saveBeforeState() {
        storeOldState();
    }

    /**
     * Same as {@link #storeOldState()}.
     */
    public void saveBefore() {
        storeOldState();
    }

    /**
     * Same as {@link #storeOldState()}.
     */
    public void storeBefore() {
        storeOldState();
    }

    /**
     * Same as {@link #storeOldState()}.
     */
    public void saveOldState() {
        storeOldState();
    }

    /**
     * Same as {@link #storeOldState()}.
     */
    public void setValid() {
        storeOldState();
    }

    /**
     * Notes the cells as the change left them.
     */
    public void storeNewState() {
        // Depends on the SheetEdit made by storeOldState, which the constructor has always run.
        cells.end();
        newRows = (DimensionInfo) sheet.getRowDimension().clone();
    }

    /**
     * Same as {@link #storeNewState()}.
     */
    public void recordAfter() {
        storeNewState();
    }

    /**
     * Same as {@link #storeNewState()}.
     */
    public void saveAfterState() {
        storeNewState();
    }

    /**
     * Same as {@link #storeNewState()}.
     */
    public void saveAfter() {
        storeNewState();
    }

    /**
     * Same as {@link #storeNewState()}.
     */
    public void storeAfter() {
        storeNewState();
    }

    /**
     * Same as {@link #storeNewState()}.
     */
    public void saveNewState() {
        storeNewState();
    }

    /**
     * Same as {@link #storeNewState()}.
     */
    public void finish() {
        storeNewState();
    }

    @Override
    public void undo() {
        // The added edits are undone first, then the row heights, then the cells.
        super.undo();
        // A clone is set, so the noted heights stay intact for later undo and redo.
        sheet.setRowDimension((DimensionInfo) oldRows.clone());
        cells.undo();
    }

    @Override
    public void redo() {
        super.redo();
        // A clone is set, so the noted heights stay intact for later undo and redo.
        sheet.setRowDimension((DimensionInfo) newRows.clone());
        cells.redo();
    }

    /**
     * @return true: the change of the cells is a step of its own, with or without other edits
     */
    @Override
    public boolean isSignificant() {
        return true;
    }

    @Override
    public String getPresentationName() {
        return name;
    }
}
