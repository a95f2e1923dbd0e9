package com.tf.drawing;

import com.tf.calc.doc.Sheet;

/**
 * The drawing layer of a window: the sheet whose shapes are selected and that keeps their defaults.
 */
public interface DrawingContext {

    /**
     * Both return a Sheet: one for the selection, one for the defaults.
     */
    Sheet getSelectionModel();

    Sheet getDrawingDocument();
}
