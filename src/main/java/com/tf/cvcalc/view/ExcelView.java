package com.tf.cvcalc.view;

import com.tf.cvcalc.doc.Worksheet;

/**
 * A book view seen through its current sheet.
 */
public interface ExcelView {

    /**
     * The sheet the view shows now, typed as a Worksheet.
     */
    Worksheet getCurrentSheet();

    void requestFocus();
}
