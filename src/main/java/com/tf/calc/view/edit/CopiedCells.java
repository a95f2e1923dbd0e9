package com.tf.calc.view.edit;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;

/**
 * Cells copied or cut, as inserting them sees them.
 */
public interface CopiedCells {

    /**
     * Moving cut lines reads only the first of these ranges.
     */
    CellRange[] getRanges();

    /**
     * @return 1 the whole sheet, 3 whole rows, 5 whole columns, 8 other cells
     */
    int getCopyType();

    /**
     * @return 0 copied, 1 cut
     */
    int getTransferMode();

    Sheet getSheet();
}
