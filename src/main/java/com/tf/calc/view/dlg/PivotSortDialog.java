package com.tf.calc.view.dlg;

import com.tf.calc.doc.exception.PivotException;
import com.tf.calc.doc.pivot.PivotTable;

/**
 * Another name of {@link PivotSortAndTop10Dialog}, for the field of the cell at that offset from
 * the table's top-left cell; a value sorts the innermost row field, or column field.
 */
public class PivotSortDialog extends PivotSortAndTop10Dialog {

    public PivotSortDialog(com.tf.cvcalc.view.WindowController owner, PivotTable table, int row, int col, byte axis)
            throws PivotException {
        // getCellInfo takes sheet coordinates, so row and col are offsets from the table's
        // top-left cell. Element 1 of its result is the field passed on.
        super(owner, table, table.getCellInfo(table.getRange().getStartRow() + row,
                table.getRange().getStartCol() + col)[1], axis);
    }
}
