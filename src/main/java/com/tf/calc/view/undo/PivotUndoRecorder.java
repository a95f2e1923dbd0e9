package com.tf.calc.view.undo;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.UndoableEditSupport;

/**
 * Hands the undoable changes that it is told of on to an undo support.
 */
public class PivotUndoRecorder implements UndoableEditListener {

    private final UndoableEditSupport support;

    /**
     * @param owner the sheet or table whose changes are told
     */
    public PivotUndoRecorder(Object owner, UndoableEditSupport support) {
        // The owner is not kept; only the support is needed to pass edits on.
        this.support = support;
    }

    public void undoableEditHappened(UndoableEditEvent e) {
        // Each edit is posted as it comes. It becomes its own step unless the support is inside an
        // update, in which case it joins that compound edit.
        support.postEdit(e.getEdit());
    }
}
