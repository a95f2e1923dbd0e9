package com.tf.drawing.handler;

import java.awt.event.MouseEvent;

/**
 * A drawing handler driven by the mouse.
 */
public interface MouseHandler extends DrawingHandler {

    /**
     * Only presses and releases reach the handler through this interface.
     */
    void mousePressed(MouseEvent e);

    void mouseReleased(MouseEvent e);
}
