package com.tf.calc.doc;

/**
 * Another name of {@link CalcStrings}.
 */
public class CalcResources {

    public static String getString(String key) {
        // An unknown key throws, just as it does in CalcStrings.
        return CalcStrings.getString(key);
    }
}
