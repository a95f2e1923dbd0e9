package com.tf.calc.view.undo;

/**
 * Listens to the changes of the cells of a store for the undo step of a command, which its own edit notes.
 */
public class CellChangeListener {

    /**
     * Neither argument is kept, and making one records nothing.
     */
    public CellChangeListener(com.tf.cvcalc.doc.CellStore store, javax.swing.undo.UndoableEditSupport support) {
    }
}
