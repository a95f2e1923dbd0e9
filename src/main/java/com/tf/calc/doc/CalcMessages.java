package com.tf.calc.doc;

/**
 * Another name of {@link CalcStrings}.
 */
public class CalcMessages {

    public static String getString(String key) {
        // Looked up on each call; nothing is kept here.
        return CalcStrings.getString(key);
    }

    /**
     * Same as {@link #getString(String)}.
     */
    public static String get(String key) {
        return getString(key);
    }
}
