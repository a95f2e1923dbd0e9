package com.tf.common.i18n;

import java.util.Locale;

/**
 * The locale that the program shows itself in.
 */
public class LocaleManager {

    /**
     * @return the locale of the system
     */
    public static Locale getLocale() {
        // Read on each call, so a later Locale.setDefault is seen.
        return Locale.getDefault();
    }
}
