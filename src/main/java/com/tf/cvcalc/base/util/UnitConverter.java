package com.tf.cvcalc.base.util;

/**
 * Turns the sizes of the model into pixels on the screen.
 */
public class UnitConverter {

    /** @return the size in pixels: the model keeps sizes in pixels */
    public static double toPixels(double size) {
        // The argument comes back as is; NaN and infinities pass through too.
        return size;
    }
}
