package com.tf.drawing.undo;

import javax.swing.undo.UndoableEditSupport;

/**
 * Another name of {@link DrawingUndoManager}.
 */
public class DrawingEditManager extends DrawingUndoManager {

    public DrawingEditManager(UndoableEditSupport target) {
        super(target);
    }

    public void beginEdit() {
        beginGroup();
    }

    public void endEdit() {
        endGroup();
    }

    public void commitEdit() {
        flush();
    }
}
