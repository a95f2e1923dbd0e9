package com.tf.cvcalc.doc;

import javax.swing.event.UndoableEditListener;
import javax.swing.undo.UndoableEditSupport;

/**
 * The data validations of a sheet, which tell their listeners of each undoable change.
 */
public class ValidationTable extends UndoableEditSupport {

    public void addListener(UndoableEditListener l) {
        // Every listener added here receives each undoable edit that this support posts.
        addUndoableEditListener(l);
    }

    public void removeListener(UndoableEditListener l) {
        removeUndoableEditListener(l);
    }
}
