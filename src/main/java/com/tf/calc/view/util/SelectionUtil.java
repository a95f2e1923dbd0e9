package com.tf.calc.view.util;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellSelection;

/**
 * The selection of a sheet as whole rows.
 */
public class SelectionUtil {

    /**
     * @return a selection of the whole rows that the selected ranges of the sheet meet
     */
    public static CellSelection getSelection(Sheet sheet) {
        // A new selection is built, so the sheet's own selection is left as it was. With cells
        // B3:C5 selected, the result holds whole rows 3-5.
        CellSelection rows = new CellSelection();
        rows.select(DialogUtil.getRowSelection(sheet));
        return rows;
    }
}
