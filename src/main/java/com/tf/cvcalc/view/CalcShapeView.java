package com.tf.cvcalc.view;

/**
 * The view of a shape of a sheet, whose text may be edited.
 */
public interface CalcShapeView extends com.tf.drawing.ShapeView {

    /**
     * Puts the text of the shape into its editor.
     */
    void prepareTextEditing();
}
