package com.tf.calc.view.undo;

/**
 * Listens to the changes of the rows of a sheet for the undo step of a command, which its own edit notes.
 */
public class RowInfoUndoListener {

    /**
     * Neither argument is kept.
     */
    public RowInfoUndoListener(com.tf.cvcalc.doc.RowInfoTable rows, Object editContext) {
    }
}
