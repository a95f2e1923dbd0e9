package com.tf.cvcalc.doc;

import com.tf.calc.doc.CalcMnemonics;

/**
 * Another name of {@link CalcMnemonics}.
 */
public class CommonMnemonics {

    public static String getString(String key) {
        // Passes the key through unchanged, so both classes give the same strings.
        return CalcMnemonics.getString(key);
    }
}
