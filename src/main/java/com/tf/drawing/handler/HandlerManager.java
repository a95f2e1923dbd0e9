package com.tf.drawing.handler;

/**
 * Holds the drawing handler that the input of a window goes to; none while cells are worked on.
 */
public class HandlerManager {

    private DrawingHandler current;

    /**
     * @return the current handler, or null
     */
    public DrawingHandler getCurrentHandler() {
        return current;
    }

    public void setCurrentHandler(DrawingHandler handler) {
        // Null clears the handler and sends the input back to the cells.
        current = handler;
    }

    /**
     * Same as {@link #getCurrentHandler()}.
     */
    public DrawingHandler getActiveHandler() {
        // Reads the same field as getCurrentHandler.
        return current;
    }
}
