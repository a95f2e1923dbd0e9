package com.tf.cvcalc.base.format;

/**
 * The currency of the number formats: the dollar.
 */
public class CurrencyFormats {

    /**
     * @return the file name of the toolbar icon of the currency style
     */
    public static String getCurrencyIconName() {
        // A bare file name, with no folder in it.
        return "calc_CurrencyStyle_18.png";
    }
}
