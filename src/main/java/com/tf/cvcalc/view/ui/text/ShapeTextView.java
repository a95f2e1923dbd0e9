/*
 * Adds nothing to TextStyle, whose font reads and changes act on these shapes.
 */
package com.tf.cvcalc.view.ui.text;

import java.util.List;

import com.tf.cvcalc.base.format.FontTable;
import com.tf.drawing.DrawingShape;

/**
 * Another name of {@link TextStyle}.
 */
public class ShapeTextView extends TextStyle {

    /**
     * The list is kept as given, not copied.
     */
    public ShapeTextView(List<DrawingShape> shapes, FontTable fonts) {
        super(shapes, fonts);
    }
}
