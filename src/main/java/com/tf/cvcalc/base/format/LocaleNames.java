package com.tf.cvcalc.base.format;

import java.util.Locale;

/**
 * The names of locales, such as "de_DE".
 */
public class LocaleNames {

    public static String toLocaleName(Locale locale) {
        // Language and country are joined by "_": Locale.GERMANY gives "de_DE" and Locale.GERMAN
        // gives just "de".
        return locale.toString();
    }
}
