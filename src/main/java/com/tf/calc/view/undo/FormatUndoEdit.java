/*
 * Gives ColorUndoableEdit another name, taking only its constructor with several ranges and
 * passing every argument on unchanged.
 */
package com.tf.calc.view.undo;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;

/**
 * Another name of {@link ColorUndoableEdit}.
 */
public class FormatUndoEdit extends ColorUndoableEdit {

    public FormatUndoEdit(String name, Object view, Sheet sheet, CellRange[] ranges) {
        super(name, view, sheet, ranges);
    }
}
