package com.tf.common.i18n;

import java.util.Locale;

/**
 * Another name of {@link LocaleManager}.
 */
public class I18nManager {

    /**
     * Gives the same locale as LocaleManager.
     */
    public static Locale getLocale() {
        return LocaleManager.getLocale();
    }
}
