package com.tf.calc.view.undo;

/**
 * Listens to the changes of a sheet for the undo step of a command, which its own edit notes.
 */
public class SheetChangeListener {

    /**
     * Neither argument is kept.
     */
    public SheetChangeListener(com.tf.calc.doc.Sheet sheet, javax.swing.undo.UndoableEditSupport support) {
    }
}
