package com.tf.calc.view.undo;

/**
 * Listens to the changes of the shapes of a sheet for the undo step of a command, which its own edit notes.
 */
public class DrawingMoveListener {

    /**
     * Neither argument is kept, and making one registers and records nothing.
     */
    public DrawingMoveListener(com.tf.calc.doc.Sheet sheet, Object editContext) {
    }
}
