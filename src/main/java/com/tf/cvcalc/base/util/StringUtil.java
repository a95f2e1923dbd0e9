package com.tf.cvcalc.base.util;

import java.text.MessageFormat;

/**
 * Helpers for texts.
 */
public class StringUtil {

    /**
     * @return the pattern with {0} replaced by the argument
     */
    public static String format(String pattern, Object argument) {
        // A single quote in the pattern must be doubled, since MessageFormat treats it as quoting.
        return MessageFormat.format(pattern, argument);
    }
}
