package com.tf.drawing.util;

import com.tf.common.control.TFColorChooser;
import com.tf.drawing.DrawingBean;
import com.tf.drawing.FillFormat;
import com.tf.drawing.ShapeDefaults;

/**
 * Puts the colour of a colour chooser into a fill.
 */
public class FillFormatUtil {

    /**
     * The colour chosen fills the shape; "none" leaves it unfilled.
     *
     * @param defaults the formats of new shapes, or null
     * @param bean     the window of the shapes
     */
    public static void applyChooserColor(FillFormat fill, TFColorChooser chooser, ShapeDefaults defaults,
            DrawingBean bean) {
        // The chooser's colour is narrowed to a byte; a value of 0 means "none".
        byte color = (byte) chooser.getSelectedColor();
        // Unfilled exactly when the colour is 0; the colour is stored either way.
        fill.setFilled(color != 0);
        fill.setColor(color);
    }
}
