package com.tf.calc.view;

import com.tf.drawing.undo.DrawingUndoManager;

/**
 * The window as the holder of the undo grouping of its drawing layer.
 */
public interface CalcControl {

    DrawingUndoManager getUndoManager();
}
