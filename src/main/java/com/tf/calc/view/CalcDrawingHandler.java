package com.tf.calc.view;

import com.tf.drawing.handler.DrawingHandler;

/**
 * A drawing handler of the program, whose steps may be kept out of the undo history.
 */
public interface CalcDrawingHandler extends DrawingHandler {

    void setUndoEnabled(boolean enabled);
}
