package com.tf.calc.view.edit;

import java.util.HashMap;
import java.util.Map;

import com.tf.calc.doc.Sheet;
import com.tf.calc.view.action.ClipboardHelper;
import com.tf.calc.view.undo.InsertDeleteEdit;
import com.tf.calc.view.util.DialogUtil;
import com.tf.cvcalc.base.func.FormulaEngine;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.RangeList;
import com.tf.cvcalc.view.CalcView;
import com.tf.cvcalc.view.edit.CutPasteState;

/**
 * Inserts and deletes cells of a sheet, shifting the cells after them; the formulas of the sheet
 * follow. Copied cells paste into the cells inserted for them, and cut rows or columns move. The
 * changes are one edit, which {@link #getEdit()} ends.
 */
public class InsertDeleteHandler {

    /** The whole sheet, the band of whole rows and columns. */
    protected static final CellRange ALL = new CellRange(0, 0, Sheet.MAX_ROWS - 1, Sheet.MAX_COLUMNS - 1);

    /**
     * The changes here are all noted by one edit, which the first getEdit() call ends.
     */
    protected final Sheet sheet;
    private final InsertDeleteEdit edit;
    private boolean ended;

    public InsertDeleteHandler(CalcView window, Sheet sheet) {
        this(sheet, new InsertDeleteEdit(window.getBookView(), sheet));
    }

    /**
     * @param edit the edit, made before the change, that notes it
     */
    public InsertDeleteHandler(Sheet sheet, InsertDeleteEdit edit) {
        this.sheet = sheet;
        this.edit = edit;
    }

    /**
     * Deletes the whole rows of the ranges.
     */
    public void delete(RangeList rows) {
        // Goes from the last range back, so with the ranges in ascending order each deletion
        // leaves the start rows of the ranges before it in place.
        for (int i = rows.size() - 1; i >= 0; i--) {
            sheet.shiftCells(ALL, true, rows.get(i).getStartRow(), -rows.get(i).getRowCount());
        }
    }

    /**
     * Deletes the whole columns of the ranges.
     */
    public void deleteColumns(RangeList columns) {
        for (int i = columns.size() - 1; i >= 0; i--) {
            sheet.shiftCells(ALL, false, columns.get(i).getStartCol(), -columns.get(i).getColumnCount());
        }
    }

    /**
     * Deletes the cells of the range, shifting the cells below up or those right of it left.
     */
    public void deleteCells(CellRange range, boolean up) {
        if (up) {
            // The range is the band: only cells in its columns (rows) shift.
            sheet.shiftCells(range, true, range.getStartRow(), -range.getRowCount());
        } else {
            sheet.shiftCells(range, false, range.getStartCol(), -range.getColumnCount());
        }
    }

    /**
     * Inserts as many whole rows as each range has, above it.
     */
    public void insertRows(RangeList rows) {
        // Last range first, so each insert leaves the start rows of the ranges before it in place.
        for (int i = rows.size() - 1; i >= 0; i--) {
            sheet.shiftCells(ALL, true, rows.get(i).getStartRow(), rows.get(i).getRowCount());
        }
    }

    /**
     * Inserts as many whole columns as each range has, left of it.
     */
    public void insertColumns(RangeList columns) {
        for (int i = columns.size() - 1; i >= 0; i--) {
            sheet.shiftCells(ALL, false, columns.get(i).getStartCol(), columns.get(i).getColumnCount());
        }
    }

    /**
     * Inserts cells of the size of the range at it, shifting the cells there down or right.
     */
    public void insertCells(CellRange range, boolean down) {
        if (down) {
            sheet.shiftCells(range, true, range.getStartRow(), range.getRowCount());
        } else {
            sheet.shiftCells(range, false, range.getStartCol(), range.getColumnCount());
        }
    }

    /**
     * @return whether inserting the count of rows (columns) at the index would push a cell of the
     *         band off the sheet
     */
    public boolean pushesOff(CellRange band, boolean rows, int at, int count) {
        // Lines at or past the limit would go past the end: inserting 3 rows pushes off any cell
        // from row MAX_ROWS - 3 on.
        int limit = (rows ? Sheet.MAX_ROWS : Sheet.MAX_COLUMNS) - count;
        for (long key : sheet.getCellMap().keySet()) {
            // Unpacks the key as FillEdit packs it: row above bit 16, column below.
            int row = (int) (key >> 16);
            int col = (int) (key & 0xFFFF);
            boolean inBand = rows ? col >= band.getStartCol() && col <= band.getEndCol()
                    : row >= band.getStartRow() && row <= band.getEndRow();
            // Cells before the insertion point do not move, so only lines from the later of the
            // two count.
            if (inBand && (rows ? row : col) >= Math.max(at, limit)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Inserts whole rows (columns) above (left of) the rows (columns) of the selection, as many as
     * it holds.
     *
     * @return false, doing nothing, when that would push cells off the sheet
     */
    public boolean insertLines(boolean rows) {
        RangeList lines = rows ? DialogUtil.getRowSelection(sheet) : DialogUtil.getColumnSelection(sheet);
        int count = 0;
        for (CellRange r : lines.getRanges()) {
            count += rows ? r.getRowCount() : r.getColumnCount();
        }
        // The total of all ranges is checked from the first line, the furthest any cell shifts.
        if (pushesOff(ALL, rows, rows ? lines.getStartRow() : lines.getStartCol(), count)) {
            return false;
        }
        if (rows) {
            insertRows(lines);
        } else {
            insertColumns(lines);
        }
        return true;
    }

    /**
     * Pastes the copied cells with the top-left cell at the cell.
     */
    public void paste(CutPasteState copied, int row, int col) {
        PasteParameters state = new PasteParameters();
        state.put("sheet", sheet);
        // A one-cell target: the paste spreads from its top-left.
        state.put("ranges", new CellRange[] {new CellRange(row, col, row, col)});
        state.put("source", copied);
        new CellPasteCommand().execute(state);
    }

    /**
     * Moves the rows (columns) from an index to before another; the formulas that point at them
     * follow.
     *
     * @return false when the place is in or next to the lines themselves, so nothing moves
     */
    public boolean moveLines(boolean rows, int from, int count, int to) {
        // From 5 with 3 lines, places 5 to 8 are refused: 8 is just after the lines, so nothing
        // would move.
        if (to >= from && to <= from + count) {
            return false;
        }
        // The room is made first; when it is before the lines, they shift on by the count.
        sheet.shiftCells(ALL, rows, to, count);
        // From 10, 2 lines, to 3: the room at 3 pushes them to 12, and the offset -9 brings them
        // to 3. From 2, 2 lines, to 10: they go to 10, and the deletion below leaves them at 8,
        // before the old row 10.
        int source = from >= to ? from + count : from;
        CellRange moving = rows ? new CellRange(source, 0, source + count - 1, Sheet.MAX_COLUMNS - 1)
                : new CellRange(0, source, Sheet.MAX_ROWS - 1, source + count - 1);
        int offset = to - source;
        Map<Long, Cell> moved = new HashMap<Long, Cell>();
        // Cells are gathered and put back after the pass, so moved keys never meet ones still to
        // be read. The room is empty, so nothing is overwritten.
        sheet.getCellMap().entrySet().removeIf(e -> {
            int row = (int) (e.getKey() >> 16);
            int col = (int) (e.getKey() & 0xFFFF);
            if (!moving.contains(row, col)) {
                return false;
            }
            moved.put(rows ? ((long) (row + offset) << 16) | col : ((long) row << 16) | (col + offset), e.getValue());
            return true;
        });
        sheet.getCellMap().putAll(moved);
        for (Cell cell : sheet.getCellMap().values()) {
            if (cell.getFormula() != null) {
                // References into the moved lines follow them by the same offset.
                cell.setFormula(FormulaEngine.moveReferences(cell.getFormula(), moving, rows ? offset : 0,
                        rows ? 0 : offset));
            }
        }
        // Closes the gap the lines left.
        sheet.shiftCells(ALL, rows, source, -count);
        // The cut cells have moved, so the clipboard is cleared.
        ClipboardHelper.clear();
        return true;
    }

    /**
     * Ends the edit of the changes made, once.
     */
    public InsertDeleteEdit getEdit() {
        // The edit is ended once only, however often this is called.
        if (!ended) {
            ended = true;
            edit.end();
        }
        return edit;
    }
}
