package com.tf.calc.view.undo;

/**
 * What crops the drawing canvas of a window.
 */
public interface CropHandler {

    void releaseCrop();

    void setCropped(boolean cropped);

    void applyCrop();
}
