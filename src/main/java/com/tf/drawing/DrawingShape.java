package com.tf.drawing;

import java.awt.Rectangle;

/**
 * A shape drawn on a sheet, placed by its bounds in sheet coordinates.
 */
public class DrawingShape {

    private Rectangle bounds = new Rectangle();

    public Rectangle getBounds() {
        return new Rectangle(bounds);
    }

    public void setBounds(Rectangle bounds) {
        this.bounds = new Rectangle(bounds);
    }
}
