package com.tf.calc.view.edit;

import com.tf.calc.ctrl.exception.RangeSizeException;
import com.tf.calc.doc.CalcSheet;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.exception.CellEditException;
import com.tf.cvcalc.base.func.FormulaEngine;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.CellSelection;

/**
 * Fills the ranges of a selection from their edge: up (1) from the bottom row, down (2) from the
 * top row, right (3) from the left column, left (4) from the right column. A range of one row
 * (column) is filled from the row (column) next to it. Formulas shift their references.
 */
public class FillEdit {

    private final Sheet sheet;
    private final CellSelection selection;
    private final int type;

    public FillEdit(CalcSheet sheet, CellSelection selection, int type) {
        this.sheet = (Sheet) sheet;
        this.selection = selection;
        this.type = type;
    }

    /**
     * Fills the ranges.
     *
     * @param force whether to go on past cells that cannot change; every cell of this program
     *              takes a fill, so it changes nothing
     * @throws RangeSizeException when a range holds a part of a merged area
     * @throws CellEditException  never: no cell refuses a fill
     */
    public void run(boolean force) throws RangeSizeException, CellEditException {
        // All ranges are checked before any cell changes, so a refusal leaves the sheet unchanged.
        for (CellRange range : selection.getRanges()) {
            if (sheet.getMergedRegions().findPartialIntersection(range) != null) {
                throw new RangeSizeException();
            }
        }
        // Types 1 and 2 fill rows; 3 and 4 fill columns.
        boolean vertical = type <= 2;
        for (CellRange r : selection.getRanges()) {
            int first = vertical ? r.getStartRow() : r.getStartCol();
            int last = vertical ? r.getEndRow() : r.getEndCol();
            boolean forward = type == 2 || type == 3;
            // Down over rows 4 to 9 takes row 4; down over row 5 alone takes row 4; up over row 5
            // alone takes row 6.
            int source = forward ? (first == last ? first - 1 : first) : (first == last ? last + 1 : last);
            // A one-line range at the edge has no line beyond it, so it is left unfilled.
            if (source < 0 || source >= (vertical ? Sheet.MAX_ROWS : Sheet.MAX_COLUMNS)) {
                continue;
            }
            for (int i = first; i <= last; i++) {
                // The source line is not overwritten.
                if (i == source) {
                    continue;
                }
                int across0 = vertical ? r.getStartCol() : r.getStartRow();
                int across1 = vertical ? r.getEndCol() : r.getEndRow();
                for (int j = across0; j <= across1; j++) {
                    int row = vertical ? i : j;
                    int col = vertical ? j : i;
                    copy(vertical ? source : j, vertical ? j : source, row, col);
                }
            }
        }
    }

    private void copy(int fromRow, int fromCol, int row, int col) {
        // An empty source empties the target too.
        if (!sheet.hasCell(fromRow, fromCol)) {
            sheet.removeCell(row, col);
            return;
        }
        Cell cell = sheet.getCell(fromRow, fromCol).copy();
        if (cell.getFormula() != null) {
            // References shift by the distance, e.g. 3 rows for a copy from row 4 to row 7. The
            // copy is a plain formula, not part of an array.
            cell.setFormula(FormulaEngine.moveReferences(cell.getFormula(), null, row - fromRow, col - fromCol));
            cell.setArrayRange(null);
        }
        // The row sits above bit 16 and the column in the low 16 bits: row 3, column 2 gives
        // 196610.
        sheet.getCellMap().put(((long) row << 16) | col, cell);
    }
}
