package com.tf.cvcalc.doc.util;

/**
 * The font sizes that the size list offers and that growing and shrinking a font step through.
 */
public class FontSizeUtil {

    /** The sizes of the list, in points. */
    public static final float[] SIZES = {8, 9, 10, 11, 12, 14, 16, 18, 20, 22, 24, 26, 28, 36, 48, 72};

    /**
     * @return the first size of the list above the size, or the size when none is
     */
    public static float getNextLargerSize(float size) {
        // The sizes are ascending, so the first larger one is the next: 11.5 gives 12, and 72 or
        // more stays.
        for (float s : SIZES) {
            if (s > size) {
                return s;
            }
        }
        return size;
    }

    /**
     * @return the last size of the list below the size, or the size when none is
     */
    public static float getSmallerSize(float size) {
        // Searching from the end finds the largest smaller size: 11.5 gives 11, and 8 or less
        // stays.
        for (int i = SIZES.length - 1; i >= 0; i--) {
            if (SIZES[i] < size) {
                return SIZES[i];
            }
        }
        return size;
    }
}
