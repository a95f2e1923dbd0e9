package com.tf.cvcalc.base.format;

/**
 * The formats that new books start with.
 */
public class FormatDefaults {

    public static float getDefaultFontSize() {
        // In points; FontTable's font 0 takes this size.
        return 12;
    }
}
