package com.tf.common.util;

import com.tf.cvcalc.doc.DocumentSettings;

/**
 * How the program presents itself, from the settings.
 */
public class PlatformUtil {

    /**
     * @return whether the program runs in its compact mode (the setting CompactMode)
     */
    public static boolean isCompactMode() {
        // The setting is asked on each call; nothing is kept in this class.
        return DocumentSettings.getInstance().isSet("CompactMode");
    }

    /**
     * @return whether the program runs on Windows
     */
    public static boolean isWindows() {
        // A prefix test that minds case: any os.name starting with "Windows" counts.
        return System.getProperty("os.name").startsWith("Windows");
    }
}
