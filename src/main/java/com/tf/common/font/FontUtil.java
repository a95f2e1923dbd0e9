package com.tf.common.font;

import java.awt.GraphicsEnvironment;

/**
 * The fonts of this machine.
 */
public class FontUtil {

    /**
     * @return the names of the font families
     */
    public static String[] getFontList() {
        // The names are localized for the default locale.
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
    }

    /**
     * @return the name of the font that new text takes
     */
    public static String getDefaultFontName() {
        // This is a logical font name, which is present on every JRE.
        return java.awt.Font.SANS_SERIF;
    }
}
