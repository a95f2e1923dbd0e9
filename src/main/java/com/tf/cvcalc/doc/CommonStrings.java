package com.tf.cvcalc.doc;

import com.tf.calc.doc.CalcStrings;

/**
 * Another name of {@link CalcStrings}.
 */
public class CommonStrings {

    public static String getString(String key) {
        // Passes the key through unchanged, so both classes give the same strings.
        return CalcStrings.getString(key);
    }
}
