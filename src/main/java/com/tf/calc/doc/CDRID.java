package com.tf.calc.doc;

/**
 * Another name of {@link CalcStrings}.
 */
public class CDRID {

    public static String getString(String key) {
        // Looked up on each call; nothing is kept here.
        return CalcStrings.getString(key);
    }
}
