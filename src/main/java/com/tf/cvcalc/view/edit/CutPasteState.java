package com.tf.cvcalc.view.edit;

import java.util.HashMap;
import java.util.Map;

import com.tf.calc.doc.Sheet;
import com.tf.calc.view.edit.CopiedCells;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.CellRange;

/**
 * Cells copied or cut in the program: the cells of the first range of the context as they were.
 */
public class CutPasteState extends ClipboardState implements CellClipboardContent, CopiedCells, CellEditor,
        ClipboardEditor {

    private final CellRange range;
    private final Map<Long, Cell> cells = new HashMap<Long, Cell>();
    private final String text;

    public CutPasteState(EditContext context) {
        super(context);
        Sheet sheet = context.getSheet();
        // Only the first range is kept. An empty ranges array throws
        // ArrayIndexOutOfBoundsException.
        CellRange r = context.getRanges()[0];
        range = new CellRange(r.getStartRow(), r.getStartCol(), r.getEndRow(), r.getEndCol());
        StringBuilder sb = new StringBuilder();
        for (int row = range.getStartRow(); row <= range.getEndRow(); row++) {
            for (int col = range.getStartCol(); col <= range.getEndCol(); col++) {
                // Only cells the sheet has are stored, keyed by offset from the range start, so
                // getCell(0, 0) is the top left.
                if (sheet.hasCell(row, col)) {
                    cells.put(key(row - range.getStartRow(), col - range.getStartCol()),
                            sheet.getCell(row, col).copy());
                }
                // The text has tabs between columns and a newline after each row, so a 2 by 2
                // range gives "a\tb\nc\td\n". Cells the sheet lacks still add their text from
                // getCell.
                sb.append(sheet.getCell(row, col).getText()).append(col < range.getEndCol() ? "\t" : "\n");
            }
        }
        text = sb.toString();
    }

    private static long key(int row, int col) {
        // The row goes in the bits above 16 and the column in the low 16 bits, so row 3, column 5
        // gives 0x30005. Column offsets must stay below 65536 to keep keys apart.
        return ((long) row << 16) | col;
    }

    /**
     * @return the values of the copy or cut, whose "sheet" is the sheet copied from
     */
    public EditContext getSource() {
        return getContext();
    }

    /**
     * @return the range copied
     */
    public CellRange getRange() {
        return range;
    }

    /**
     * @return a copy of the cell at that place of the range, or null when it was empty
     */
    public Cell getCell(int row, int col) {
        Cell cell = cells.get(key(row, col));
        // Each call gives a new copy, so the stored cell stays as it was copied.
        return cell != null ? cell.copy() : null;
    }

    public String getText() {
        return text;
    }

    /**
     * @return these cells
     */
    public CutPasteState getData() {
        return this;
    }

    public CellRange[] getRanges() {
        return new CellRange[] {range};
    }

    /**
     * @return 1 the whole sheet, 3 whole rows, 5 whole columns, 8 other cells
     */
    public int getCopyType() {
        // A range as wide as MAX_COLUMNS counts as whole rows, and one as tall as MAX_ROWS as
        // whole columns.
        boolean rows = range.getColumnCount() == Sheet.MAX_COLUMNS;
        boolean columns = range.getRowCount() == Sheet.MAX_ROWS;
        // For example, a range with all columns but 10 rows gives 3, and A1:B2 gives 8.
        return rows && columns ? 1 : rows ? 3 : columns ? 5 : 8;
    }

    /**
     * Same as {@link #getMode()}.
     */
    public int getTransferMode() {
        return getMode();
    }

    /**
     * @return the sheet copied from
     */
    public Sheet getSheet() {
        return getContext().getSheet();
    }
}
