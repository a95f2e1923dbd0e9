package com.tf.cvcalc.doc;

import java.awt.Rectangle;

/**
 * Where a shape stands on a sheet: over an area of cells, or at a rectangle in sheet pixels.
 */
public class CellAnchor {

    /**
     * Exactly one of area and bounds is set; the other is always null.
     */
    private final AreaReference area;
    private final Rectangle bounds;

    public CellAnchor(AreaReference area) {
        this.area = area;
        this.bounds = null;
    }

    public CellAnchor(Rectangle bounds) {
        this.area = null;
        // The rectangle is copied in here and copied out by getBounds. Later changes to either
        // Rectangle object therefore never move the anchor.
        this.bounds = new Rectangle(bounds);
    }

    /**
     * @return the area of cells, or null when the anchor is a rectangle
     */
    public AreaReference getArea() {
        return area;
    }

    /**
     * @return the rectangle, or null when the anchor is an area of cells
     */
    public Rectangle getBounds() {
        return bounds == null ? null : new Rectangle(bounds);
    }
}
