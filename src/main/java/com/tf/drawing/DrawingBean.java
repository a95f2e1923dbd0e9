package com.tf.drawing;

/**
 * The window of a drawing layer as the shape commands see it.
 */
public interface DrawingBean {

    /**
     * @return what holds the painting back while many shapes change
     */
    com.tf.calc.view.BookView getPaintControl();

    com.tf.drawing.undo.DrawingEditManager getUndoManager();
}
