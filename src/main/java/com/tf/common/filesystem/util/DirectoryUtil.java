package com.tf.common.filesystem.util;

import com.tf.calc.doc.CalcPreferences;

/**
 * Another name of {@link CalcPreferences}.
 */
public class DirectoryUtil {

    /**
     * Returns what CalcPreferences gives, unchanged.
     */
    public static String getDefaultDirectory() {
        return CalcPreferences.getDefaultDirectory();
    }
}
