package com.tf.calc.doc;

import java.util.ArrayList;
import java.util.List;

import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.doc.util.FormatEditor;

/**
 * Merges and unmerges the cells of a sheet.
 */
public class MergeManager {

    private final Sheet sheet;

    public MergeManager(Sheet sheet) {
        this.sheet = sheet;
    }

    /**
     * @return whether a merged area meets one of the ranges
     */
    public boolean containsMerged(CellRange[] ranges) {
        return !merged(ranges).isEmpty();
    }

    /**
     * Each merged area is returned once, even when several ranges meet it, so callers count and
     * remove it only once.
     */
    private List<CellRange> merged(CellRange[] ranges) {
        List<CellRange> found = new ArrayList<CellRange>();
        for (CellRange area : sheet.getMergedRegions()) {
            for (CellRange r : ranges) {
                if (area.intersects(r) && !found.contains(area)) {
                    found.add(area);
                }
            }
        }
        return found;
    }

    /**
     * @return whether a range holds more than one value, so that merging it would drop some
     */
    public boolean hasMultipleValues(CellRange[] ranges) {
        for (CellRange r : ranges) {
            int values = 0;
            for (int row = r.getStartRow(); row <= r.getEndRow(); row++) {
                for (int col = r.getStartCol(); col <= r.getEndCol(); col++) {
                    // Only stored cells that show text count. A stored cell with empty text holds
                    // no value to lose.
                    values += sheet.hasCell(row, col) && !sheet.getCell(row, col).getText().isEmpty() ? 1 : 0;
                }
            }
            // Each range is judged alone: one value in each of two ranges is not multiple.
            if (values > 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Merges each range of the selection, keeping only the content of its top-left cell, and puts
     * the format of the editor on it.
     *
     * @param center whether the merged areas are centred; the editor's format says how
     */
    public void merge(Selection selection, FormatEditor editor, boolean center) {
        // Merged areas the selection meets are dropped first, so the new areas never overlap old
        // ones. An old area that reaches past the selection is dropped whole.
        sheet.getMergedRegions().removeAll(merged(selection.getRanges()));
        for (CellRange r : selection.getRanges()) {
            for (int row = r.getStartRow(); row <= r.getEndRow(); row++) {
                for (int col = r.getStartCol(); col <= r.getEndCol(); col++) {
                    // The top-left cell keeps its content. The other stored cells lose value,
                    // formula and array range through setInput(""), but keep their formats. Cells
                    // that are not stored are left alone.
                    if ((row != r.getStartRow() || col != r.getStartCol()) && sheet.hasCell(row, col)) {
                        sheet.setInput(row, col, "");
                    }
                }
            }
            sheet.getMergedRegions().add(r.copy());
        }
        // The editor's format goes on only after the areas are merged.
        editor.apply(selection);
        // Merging empties cells, so the book is told its content changed. Unmerge touches no cell
        // content and only fires a change.
        sheet.getBook().contentChanged();
    }

    /**
     * Unmerges the merged areas that the selection meets and puts the format of the editor on the
     * selection.
     */
    public void unmerge(Selection selection, FormatEditor editor) {
        sheet.getMergedRegions().removeAll(merged(selection.getRanges()));
        editor.apply(selection);
        // Only the layout changed; no cell content did.
        sheet.getBook().fireChanged();
    }

    /**
     * @return false when a range of the selection covers a part of an array formula, not all of it
     */
    public static boolean isArraySafe(Sheet sheet, Selection selection) {
        for (Cell cell : sheet.getCellMap().values()) {
            CellRange array = cell.getArrayRange();
            // A cell outside an array formula loops over no ranges, so only array cells are
            // tested. A range that misses the array, or holds all of it, passes. For example,
            // selecting A1:B2 against an array A2:A3 gives false.
            for (CellRange r : array == null ? new CellRange[0] : selection.getRanges()) {
                if (r.intersects(array) && !r.contains(array)) {
                    return false;
                }
            }
        }
        return true;
    }
}
