/*
 * Maps edit-style names onto the inherited grouping calls; commit posts only a group that the
 * outermost end has closed.
 */
package com.tf.drawing.undo;

import javax.swing.undo.UndoableEditSupport;

/**
 * Another name of {@link UndoSupport}.
 */
public class DrawingEditManager extends UndoSupport {

    public DrawingEditManager(UndoableEditSupport target) {
        super(target);
    }

    public void beginEdit() {
        beginGroup();
    }

    public void endEdit() {
        endGroup();
    }

    /**
     * Posts nothing when the closed group holds no significant edit.
     */
    public void commitEdit() {
        flush();
    }
}
