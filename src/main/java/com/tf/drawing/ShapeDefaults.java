package com.tf.drawing;

import java.util.HashMap;
import java.util.Map;

import com.tf.calc.doc.Sheet;

/**
 * The formats that new shapes take: their fill, and the fill and line set from a shape.
 */
public class ShapeDefaults {

    /**
     * New shapes are filled by default.
     */
    private final FillFormat fill = new FillFormat(true);
    private Map<String, Object> formats;

    public FillFormat getFillFormat() {
        return fill;
    }

    /**
     * Makes the fill and the line of the shape those that the new shapes of the sheet take.
     */
    public static void setDefaults(Sheet document, DrawingShape shape) {
        Map<String, Object> formats = new HashMap<String, Object>();
        // The fill is copied, so later changes to the shape do not alter the defaults.
        formats.put(DrawingShape.FILL_FORMAT, shape.getFillFormat() == null ? null : shape.getFillFormat().copy());
        formats.put(DrawingShape.LINE_COLOR, shape.getProperty(DrawingShape.LINE_COLOR));
        // Stored on the sheet's defaults, replacing any fill and line set before.
        document.getShapeDefaultsManager().getDefaults().formats = formats;
    }

    /**
     * Gives a new shape the fill and the line set by {@link #setDefaults(Sheet, DrawingShape)}, if
     * they were.
     */
    public void applyTo(DrawingShape shape) {
        // Until setDefaults runs, shapes keep what they have.
        if (formats != null) {
            FillFormat f = (FillFormat) formats.get(DrawingShape.FILL_FORMAT);
            // Each shape gets its own copy, so changing one shape's fill leaves the others alone.
            shape.setProperty(DrawingShape.FILL_FORMAT, f == null ? null : f.copy());
            shape.setProperty(DrawingShape.LINE_COLOR, formats.get(DrawingShape.LINE_COLOR));
        }
    }
}
