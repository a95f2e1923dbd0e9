package com.tf.drawing.action;

/**
 * Another name of {@link DrawingActionResources}.
 */
public class IconPaths extends DrawingActionResources {

    public static String get(String key) {
        // Same as iconPathOf, so "Line" gives com/tf/drawing/images/line.png.
        return iconPathOf(key);
    }
}
