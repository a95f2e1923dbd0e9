package com.tf.calc.doc;

/**
 * Another name of {@link CalcMnemonics}.
 */
public class CDMID {

    public static String getString(String key) {
        // Looked up on each call; nothing is kept here.
        return CalcMnemonics.getString(key);
    }
}
