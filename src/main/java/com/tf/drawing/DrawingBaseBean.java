package com.tf.drawing;

/**
 * The window of a drawing layer as the delete command sees it.
 */
public interface DrawingBaseBean {

    /**
     * The undo support of the window's drawing layer.
     */
    com.tf.drawing.undo.UndoSupport getUndoSupport();
}
