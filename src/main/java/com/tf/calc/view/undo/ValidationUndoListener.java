package com.tf.calc.view.undo;

import javax.swing.undo.UndoableEditSupport;

/**
 * Another name of {@link PivotUndoRecorder}, for the changes of data validations.
 */
public class ValidationUndoListener extends PivotUndoRecorder {

    public ValidationUndoListener(Object owner, UndoableEditSupport support) {
        // Passes both arguments unchanged to PivotUndoRecorder.
        super(owner, support);
    }
}
