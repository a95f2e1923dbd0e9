package com.tf.drawing.util;

import com.tf.drawing.TextboxShape;

/**
 * Rules about shapes.
 */
public class ShapeUtils {

    /**
     * @return whether the text of the shape may be edited
     */
    public static boolean canEditText(TextboxShape shape) {
        // Only the text lock is checked; a null shape throws.
        return !shape.isTextLocked();
    }
}
