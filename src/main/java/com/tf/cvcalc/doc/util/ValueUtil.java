package com.tf.cvcalc.doc.util;

/**
 * Conversions of setting and property values.
 */
public class ValueUtil {

    /**
     * @return the value as a number, or the default when it is none
     */
    public static Number toNumber(Object value, int def) {
        if (value instanceof Number) {
            return (Number) value;
        }
        try {
            // A null value becomes "null", which fails to parse and gives def; " 3 " gives 3.0.
            return Double.valueOf(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
