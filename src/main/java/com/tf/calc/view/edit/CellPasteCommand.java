package com.tf.calc.view.edit;

import java.util.ArrayList;
import java.util.List;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CompoundEdit;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.action.ClipboardHelper;
import com.tf.calc.view.undo.ColorUndoableEdit;
import com.tf.calc.view.undo.SheetEdit;
import com.tf.cvcalc.base.func.FormulaEngine;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.view.edit.ClipboardState;
import com.tf.cvcalc.view.edit.CutPasteState;

/**
 * Pastes the cells of the clipboard, or of the "source" given, at the top-left cell of the target
 * range: copied formulas shift their relative references; cut cells leave their place, and the
 * formulas of their sheet that point at them follow them. Text from another program is entered
 * as typed, a tab between cells and a line break between rows. The pasted range is selected.
 */
public class CellPasteCommand implements PasteCommand {

    private AbstractUndoableEdit edit;

    /**
     * @return true: the paste runs whenever asked, and {@link #execute(PasteParameters)} tells
     *         whether there was something to paste
     */
    public boolean canExecute() {
        return true;
    }

    public boolean execute(PasteParameters state) {
        // A "source" parameter wins over the clipboard.
        ClipboardState clip = state.get("source") != null ? (ClipboardState) state.get("source")
                : ClipboardHelper.INSTANCE.getState();
        Sheet sheet = state.getSheet();
        // Only the top-left cell of the first range counts; the size comes from the pasted data.
        CellRange at = state.getRanges()[0];
        // Reset so that a paste with nothing to paste leaves getEdit null.
        edit = null;
        if (clip instanceof CutPasteState) {
            CutPasteState cells = (CutPasteState) clip;
            CellRange from = cells.getRange();
            CellRange to = fit(at, from.getRowCount(), from.getColumnCount());
            if (to == null) {
                return false;
            }
            // Mode 1 moves the cells; any other mode copies them through put.
            if (cells.getMode() == 1) {
                move(state.getBookView(), sheet, cells, to);
            } else {
                ColorUndoableEdit e = new ColorUndoableEdit("Paste", state.getBookView(), sheet, to);
                put(sheet, cells, to, state.getPasteType());
                e.storeNewState();
                e.end();
                edit = e;
            }
            sheet.select(to);
        } else if (clip != null) {
            // A trailing line break adds no empty row, as split drops trailing empty strings:
            // "a\tb\nc\n" gives 2 rows and 2 columns.
            String[] lines = clip.getText().split("\r?\n");
            int cols = 1;
            for (String line : lines) {
                // The -1 limit keeps trailing empty fields, so "a\t" counts 2 columns.
                cols = Math.max(cols, line.split("\t", -1).length);
            }
            CellRange to = fit(at, lines.length, cols);
            if (to == null) {
                return false;
            }
            ColorUndoableEdit e = new ColorUndoableEdit("Paste", state.getBookView(), sheet, to);
            for (int r = 0; r < lines.length; r++) {
                String[] values = lines[r].split("\t", -1);
                for (int c = 0; c < values.length; c++) {
                    // Every field goes through setInput as if typed, empty fields included.
                    sheet.setInput(to.getStartRow() + r, to.getStartCol() + c, values[c]);
                }
            }
            e.storeNewState();
            e.end();
            edit = e;
            sheet.select(to);
        }
        // True only when an edit was made, so an empty clipboard gives false.
        return edit != null;
    }

    /**
     * @return the range of that size at the top-left cell of the target, or null when it does not
     *         fit on the sheet
     */
    private static CellRange fit(CellRange at, int rows, int cols) {
        // Starting at row 5, 3 rows end at row 7; rows and columns count from 0, so the last must
        // be below the maximum.
        int r = at.getStartRow() + rows - 1;
        int c = at.getStartCol() + cols - 1;
        return r < Sheet.MAX_ROWS && c < Sheet.MAX_COLUMNS ? new CellRange(at.getStartRow(), at.getStartCol(), r, c)
                : null;
    }

    /**
     * Puts what the paste type names of the copied cells into the range.
     */
    private static void put(Sheet sheet, CutPasteState cells, CellRange to, int type) {
        CellRange from = cells.getRange();
        int dRow = to.getStartRow() - from.getStartRow();
        int dCol = to.getStartCol() - from.getStartCol();
        for (int r = 0; r < to.getRowCount(); r++) {
            for (int c = 0; c < to.getColumnCount(); c++) {
                Cell copied = cells.getCell(r, c);
                // A missing copied cell counts as empty, so the target is cleared.
                Cell source = copied != null ? copied : new Cell();
                Cell target = sheet.getOrCreateCell(to.getStartRow() + r, to.getStartCol() + c);
                if (source.getFormula() != null) {
                    // References shift by the offset of the paste: copying from B2 to D5 moves
                    // them 3 rows and 2 columns. The array range is dropped.
                    source.setFormula(FormulaEngine.moveReferences(source.getFormula(), null, dRow, dCol));
                    source.setArrayRange(null);
                }
                // FORMATS keeps the target's value and formula; VALUES pastes the value without
                // its formula.
                if (type != PasteParameters.FORMATS) {
                    target.setValue(source.getValue());
                    target.setFormula(type == PasteParameters.VALUES ? null : source.getFormula());
                    target.setArrayRange(null);
                }
                // Formats are copied only for ALL and FORMATS.
                if (type == PasteParameters.ALL || type == PasteParameters.FORMATS) {
                    target.copyFormat(source);
                }
                // A cell left with nothing is removed, so the map keeps no empty entries.
                if (target.isEmpty()) {
                    sheet.removeCell(to.getStartRow() + r, to.getStartCol() + c);
                }
            }
        }
    }

    /**
     * Moves cut cells to the range; the formulas of the book that point at them follow when they
     * stay on their sheet. A cut pastes once.
     */
    private void move(BookView view, Sheet target, CutPasteState cells, CellRange to) {
        Sheet source = cells.getSource().getSheet();
        Book book = source.getBook();
        // One edit over each whole sheet, all created before any change, since formulas anywhere
        // in the book can be rewritten.
        CellRange all = new CellRange(0, 0, Sheet.MAX_ROWS - 1, Sheet.MAX_COLUMNS - 1);
        List<SheetEdit> edits = new ArrayList<SheetEdit>();
        for (int i = 0; i < book.getSheetCount(); i++) {
            edits.add(new SheetEdit(view, book.getSheet(i), all));
        }
        CellRange from = cells.getRange();
        int dRow = to.getStartRow() - from.getStartRow();
        int dCol = to.getStartCol() - from.getStartCol();
        // Both areas are cleared before the cells go in, and the cells come from the cut state,
        // not the map, so overlapping ranges such as A1:A3 moved to A2:A4 work.
        source.getCellMap().keySet().removeIf(k -> from.contains((int) (k >> 16), (int) (k & 0xFFFF)));
        target.getCellMap().keySet().removeIf(k -> to.contains((int) (k >> 16), (int) (k & 0xFFFF)));
        for (int r = 0; r < from.getRowCount(); r++) {
            for (int c = 0; c < from.getColumnCount(); c++) {
                Cell cell = cells.getCell(r, c);
                if (cell != null) {
                    // Same key as the cell map: row shifted 16 bits, column in the low 16 bits.
                    target.getCellMap().put(((long) (to.getStartRow() + r) << 16) | (to.getStartCol() + c), cell);
                }
            }
        }
        // Formulas are rewritten only when the cells stay on their sheet; references from the
        // source sheet itself go unqualified (null name), others by sheet name.
        for (int i = 0; target == source && i < book.getSheetCount(); i++) {
            String name = book.getSheet(i) == source ? null : source.getName();
            for (Cell cell : book.getSheet(i).getCellMap().values()) {
                if (cell.getFormula() != null) {
                    cell.setFormula(FormulaEngine.moveReferences(cell.getFormula(), name, from, dRow, dCol));
                }
            }
        }
        // The edits are ended only after every change and grouped, so one undo reverts the whole
        // move across sheets.
        CompoundEdit e = new CompoundEdit();
        for (SheetEdit edit : edits) {
            edit.end();
            e.addEdit(edit);
        }
        e.end();
        edit = e;
        // Clearing the clipboard makes a cut paste only once.
        ClipboardHelper.clear();
    }

    public AbstractUndoableEdit getEdit() {
        return edit;
    }
}
