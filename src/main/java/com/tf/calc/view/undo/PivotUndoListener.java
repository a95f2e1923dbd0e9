/*
 * Gives PivotUndoRecorder another name, forwarding each edit it hears to the given undo support.
 */
package com.tf.calc.view.undo;

import javax.swing.undo.UndoableEditSupport;

/**
 * Another name of {@link PivotUndoRecorder}.
 */
public class PivotUndoListener extends PivotUndoRecorder {

    public PivotUndoListener(Object owner, UndoableEditSupport support) {
        super(owner, support);
    }
}
