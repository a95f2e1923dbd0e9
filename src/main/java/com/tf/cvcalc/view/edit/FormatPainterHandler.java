package com.tf.cvcalc.view.edit;

import com.tf.cvcalc.doc.AbstractSheet;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.view.AbstractBookView;

/**
 * Starts the format painter on ranges of a sheet.
 */
public interface FormatPainterHandler {

    /**
     * Called with the view, the sheet and the ranges the painter works on.
     */
    void applyFormatPainter(AbstractBookView bookView, AbstractSheet sheet, CellRange[] ranges);
}
