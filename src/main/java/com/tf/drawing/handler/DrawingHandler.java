package com.tf.drawing.handler;

/**
 * What handles the user's input on the drawing layer of a sheet: a drawing tool or a selection.
 */
public interface DrawingHandler {

    /**
     * Ends what the handler was doing.
     */
    void finish();
}
