package com.tf.cvcalc.base.format;

import com.tf.calc.doc.CalcStrings;

/**
 * The messages of the format commands by their number.
 */
public class FormatMessages {

    private static final String[] KEYS = {"ID_MSG_FONT_SIZE_RANGE"};

    /**
     * @return the message of the number: 0, a font size must be a whole number from 1 to 409
     */
    public static String getMessage(int index) {
        // Only index 0 exists; any other throws ArrayIndexOutOfBoundsException.
        return CalcStrings.getString(KEYS[index]);
    }
}
