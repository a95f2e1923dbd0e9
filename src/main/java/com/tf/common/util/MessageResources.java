/*
 * Passes message-key lookups to CalcStrings, and passes format to CommonMessages, which puts one
 * argument into the looked-up text.
 */
package com.tf.common.util;

import com.tf.calc.doc.CalcStrings;

/**
 * Another name of {@link CalcStrings}.
 */
public class MessageResources {

    public static String getString(String key) {
        return CalcStrings.getString(key);
    }

    public static String format(String key, Object argument) {
        return CommonMessages.getString(key, argument);
    }
}
