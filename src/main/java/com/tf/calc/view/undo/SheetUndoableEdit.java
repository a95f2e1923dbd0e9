/*
 * Gives InsertDeleteEdit a second name, passing the view and sheet to its constructor and adding
 * nothing else.
 */
package com.tf.calc.view.undo;

import java.awt.Component;

import com.tf.calc.doc.Sheet;

/**
 * Another name of {@link InsertDeleteEdit}.
 */
public class SheetUndoableEdit extends InsertDeleteEdit {

    public SheetUndoableEdit(Component view, Sheet sheet) {
        super(view, sheet);
    }
}
