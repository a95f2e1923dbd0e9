/*
 * Passes each string lookup by key, under two method names, straight to CalcStrings.getString.
 */
package com.tf.calc.doc;

/**
 * Another name of {@link CalcStrings}.
 */
public class StringResources {

    public static String getString(String key) {
        return CalcStrings.getString(key);
    }

    public static String get(String key) {
        return CalcStrings.getString(key);
    }
}
