package com.tf.common.dlg;

import java.awt.Font;

/**
 * What the dialogs start with.
 */
public class DialogUtil {

    /**
     * @return the font that the dialogs of fonts choose first: the font of the grid
     */
    public static String getFontSetting() {
        // This is the logical sans-serif family, which every JRE maps to an installed font.
        return Font.SANS_SERIF;
    }
}
