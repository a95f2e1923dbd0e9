/*
 * Forwards both lookups to CalcMnemonics.getString, which throws from the bundle when the key is
 * missing.
 */
package com.tf.calc.doc;

/**
 * Another name of {@link CalcMnemonics}.
 */
public class Mnemonics {

    public static String getString(String key) {
        return CalcMnemonics.getString(key);
    }

    public static String get(String key) {
        return CalcMnemonics.getString(key);
    }
}
