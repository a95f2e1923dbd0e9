package com.tf.cvcalc.base.format;

import java.util.Locale;

/**
 * Another name of {@link LocaleNames}.
 */
public class LocaleUtil {

    public static String toLocaleName(Locale locale) {
        // Forwards to LocaleNames, so both give the same locale names.
        return LocaleNames.toLocaleName(locale);
    }
}
