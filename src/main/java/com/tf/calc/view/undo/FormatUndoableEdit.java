/*
 * Gives ColorUndoableEdit another name that takes a CalcSheet and casts it to Sheet, so the sheet
 * given must be one.
 */
package com.tf.calc.view.undo;

import com.tf.calc.doc.CalcSheet;
import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;

/**
 * Another name of {@link ColorUndoableEdit}.
 */
public class FormatUndoableEdit extends ColorUndoableEdit {

    public FormatUndoableEdit(String name, Object view, CalcSheet sheet, CellRange[] ranges) {
        super(name, view, (Sheet) sheet, ranges);
    }
}
