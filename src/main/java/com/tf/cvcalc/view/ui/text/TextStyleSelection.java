/*
 * Adds nothing to TextStyle: the font is read from the first shape and set on each shape with
 * text.
 */
package com.tf.cvcalc.view.ui.text;

import java.util.List;

import com.tf.cvcalc.base.format.FontTable;
import com.tf.drawing.DrawingShape;

/**
 * Another name of {@link TextStyle}.
 */
public class TextStyleSelection extends TextStyle {

    public TextStyleSelection(List<DrawingShape> shapes, FontTable fonts) {
        super(shapes, fonts);
    }
}
