package com.tf.calc.doc;

/**
 * Another name of {@link CalcStrings}.
 */
public class LabelResources {

    public static String get(String key) {
        return CalcStrings.getString(key);
    }
}
