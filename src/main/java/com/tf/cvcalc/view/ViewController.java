/*
 * Turns cell anchors into pixel rectangles for shapes: an anchor's own bounds win, otherwise the
 * rectangle spanning the first and last cells of its area, taken from the sheet view.
 */
package com.tf.cvcalc.view;

import java.awt.Rectangle;

import com.tf.cvcalc.doc.CellAnchor;
import com.tf.cvcalc.doc.CellArea;
import com.tf.drawing.ShapeBounds;

/**
 * Places shapes on the grid of a sheet.
 */
public class ViewController {

    private final com.tf.calc.view.SheetView view;

    public ViewController(com.tf.calc.view.SheetView view) {
        this.view = view;
    }

    /**
     * @return the rectangle of the anchor in sheet pixels
     */
    public Rectangle getAnchorBounds(CellAnchor anchor) {
        if (anchor.getBounds() != null) {
            return anchor.getBounds();
        }
        CellArea area = anchor.getArea().getArea();
        // The union is the smallest rectangle that holds both corner cells, so it spans the whole
        // area between them.
        return view.getCellRect(area.getStartRow(), area.getStartCol())
                .union(view.getCellRect(area.getEndRow(), area.getEndCol()));
    }

    public CellAnchor createAnchor(Rectangle bounds) {
        return new CellAnchor(bounds);
    }

    public ShapeBounds toShapeBounds(CellAnchor anchor) {
        return new ShapeBounds(getAnchorBounds(anchor));
    }
}
