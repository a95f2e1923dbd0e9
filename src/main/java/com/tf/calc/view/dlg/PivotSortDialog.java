package com.tf.calc.view.dlg;

import com.tf.calc.doc.exception.PivotException;
import com.tf.calc.doc.pivot.PivotAxis;
import com.tf.calc.doc.pivot.PivotTable;

/**
 * Another name of {@link PivotSortAndTop10Dialog}, for the field of the cell at that offset from
 * the table's top-left cell; a value sorts the innermost row field, or column field.
 */
public class PivotSortDialog extends PivotSortAndTop10Dialog {

    public PivotSortDialog(com.tf.cvcalc.view.WindowController owner, PivotTable table, int row, int col, byte axis)
            throws PivotException {
        super(owner, table, fieldOf(table, table.getCellInfo(table.getRange().getStartRow() + row,
                table.getRange().getStartCol() + col)), axis);
    }

    private static int fieldOf(PivotTable table, int[] cell) {
        PivotAxis lines = table.getAxis(table.getAxis(PivotTable.ROW).isEmpty() ? PivotTable.COLUMN : PivotTable.ROW);
        return cell[1] >= 0 || lines.isEmpty() ? cell[1] : lines.get(lines.size() - 1);
    }
}
