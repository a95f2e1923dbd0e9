package com.tf.calc.doc;

import java.util.ResourceBundle;

/**
 * The program's mnemonics, read from the bundle com/tf/calc/doc/mnemonics.properties. The other
 * mnemonic classes hand on to this one.
 */
public class CalcMnemonics {

    /**
     * The bundle loads once, when the class is first used; if it is missing, that first use fails
     * and the class cannot initialise.
     */
    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("com.tf.calc.doc.mnemonics");

    /**
     * @return the mnemonic letter of the key
     */
    public static String getString(String key) {
        // A key missing from the bundle throws MissingResourceException; null is never returned.
        return BUNDLE.getString(key);
    }

    /**
     * Same as {@link #getString(String)}.
     */
    public static String getMnemonicString(String key) {
        // Every alias ends here, so each one throws alike for a missing key.
        return getString(key);
    }

    /**
     * Same as {@link #getString(String)}.
     */
    public static String get(String key) {
        return getString(key);
    }

    /**
     * Same as {@link #getString(String)}.
     */
    public static String lookup(String key) {
        return getString(key);
    }
}
