package com.tf.drawing;

/**
 * The window of a drawing layer as the shape commands see it.
 */
public interface DrawingBean {

    /**
     * @return what holds the painting back while many shapes change
     */
    com.tf.calc.view.BookView getPaintControl();

    /**
     * The implementation must supply this, unlike the two handlers below, which default to null.
     */
    com.tf.drawing.undo.DrawingEditManager getUndoManager();

    /**
     * @return what notes the moves of shapes for undo, or null: shapes stay where they were put
     */
    default Object getDrawingUndoHandler() {
        return null;
    }

    /** @return what crops the drawing canvas, or null: the canvas is never cropped */
    default Object getCropHandler() {
        return null;
    }
}
