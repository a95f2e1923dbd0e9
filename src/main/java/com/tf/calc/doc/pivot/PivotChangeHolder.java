package com.tf.calc.doc.pivot;

import javax.swing.event.UndoableEditListener;
import javax.swing.undo.UndoableEditSupport;

/**
 * Tells its listeners of each undoable change of the pivot tables of a sheet.
 */
public class PivotChangeHolder extends UndoableEditSupport {

    public void addListener(UndoableEditListener l) {
        // UndoableEditSupport keeps the listeners and hands each posted edit to all of them.
        addUndoableEditListener(l);
    }

    public void removeListener(UndoableEditListener l) {
        removeUndoableEditListener(l);
    }
}
