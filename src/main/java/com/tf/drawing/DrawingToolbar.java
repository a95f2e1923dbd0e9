package com.tf.drawing;

/**
 * A toolbar of the drawing tools, shown and hidden by the window.
 */
public interface DrawingToolbar {

    /**
     * PictureToolbar passes false at start, so it stays hidden until it is shown.
     */
    void setVisible(boolean visible);
}
