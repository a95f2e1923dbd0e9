/*
 * Gives ShapeTextUtil's text style of a shape selection a second name; both methods reach
 * ShapeTextUtil.getTextStyle, getTextFormat by way of getTextController.
 */
package com.tf.calc.view.util;

import com.tf.cvcalc.view.ui.text.TextStyleSelection;
import com.tf.drawing.ShapeSelection;

/**
 * Another name of {@link ShapeTextUtil}.
 */
public class ShapeTextUtils {

    public static TextStyleSelection getTextController(ShapeSelection shapes, Object view) {
        // Needs an active window, since the font table comes from its book.
        return ShapeTextUtil.getTextStyle(shapes, view);
    }

    /**
     * Same as {@link #getTextController(ShapeSelection, Object)}.
     */
    public static TextStyleSelection getTextFormat(ShapeSelection shapes, Object view) {
        return getTextController(shapes, view);
    }
}
