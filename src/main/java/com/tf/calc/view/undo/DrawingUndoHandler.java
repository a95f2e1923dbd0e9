package com.tf.calc.view.undo;

/**
 * What notes the moves of shapes for the undo step of a command.
 */
public interface DrawingUndoHandler {

    void prepare();

    void setUndoEnabled(boolean enabled);

    void dispose();
}
