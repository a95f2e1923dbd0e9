/*
 * Static wrappers that pass the key straight to the icon and tooltip lookups it inherits.
 */
package com.tf.drawing.action;

/**
 * Another name of {@link DrawingActionResources}.
 */
public class DrawingResources extends DrawingActionResources {

    /**
     * Lower-cases the key, so "Line" gives "com/tf/drawing/images/line.png".
     */
    public static String getIconPath(String key) {
        return iconPathOf(key);
    }

    public static String getTooltip(String key) {
        return tooltipOf(key);
    }
}
