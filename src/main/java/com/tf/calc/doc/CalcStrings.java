package com.tf.calc.doc;

import java.util.ResourceBundle;

/**
 * The program's strings, read from the bundle com/tf/calc/doc/strings.properties. The other string
 * classes hand on to this one.
 */
public class CalcStrings {

    /**
     * The bundle loads once; if it is missing, the first use of the class fails.
     */
    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("com.tf.calc.doc.strings");

    /**
     * @return the text of the key
     */
    public static String getString(String key) {
        return BUNDLE.getString(key);
    }

    /**
     * @return whether the key has a text
     */
    public static boolean hasKey(String key) {
        // Test a key with this before getString, which throws for a missing key.
        return BUNDLE.containsKey(key);
    }

    /**
     * Same as {@link #getString(String)}.
     */
    public static String get(String key) {
        // Throws for an unknown key, like getString.
        return getString(key);
    }
}
