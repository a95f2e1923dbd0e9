package com.tf.calc.view.undo;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;

/**
 * Another name of {@link ColorUndoableEdit}, for changes of formats.
 */
public class FormatEdit extends ColorUndoableEdit {

    /**
     * A single range goes straight in. The array form is gathered into a RangeList first.
     */
    public FormatEdit(String name, Object view, Sheet sheet, CellRange range) {
        super(name, view, sheet, range);
    }

    public FormatEdit(String name, Object view, Sheet sheet, CellRange[] ranges) {
        super(name, view, sheet, ranges);
    }
}
