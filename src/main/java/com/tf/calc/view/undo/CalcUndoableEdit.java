/*
 * Adds nothing to InsertDeleteEdit; the constructor hands the view and sheet straight to it.
 */
package com.tf.calc.view.undo;

import java.awt.Component;

import com.tf.calc.doc.Sheet;

/**
 * Another name of {@link InsertDeleteEdit}.
 */
public class CalcUndoableEdit extends InsertDeleteEdit {

    public CalcUndoableEdit(Component view, Sheet sheet) {
        super(view, sheet);
    }
}
