package com.tf.drawing;

import java.awt.Rectangle;

/**
 * The bounds of a shape in sheet pixels.
 */
public class ShapeBounds extends Rectangle {

    public ShapeBounds(Rectangle bounds) {
        // Copies the position and size of the given rectangle.
        super(bounds);
    }
}
