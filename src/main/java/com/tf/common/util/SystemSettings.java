package com.tf.common.util;

import com.tf.cvcalc.doc.DocumentSettings;

/**
 * Another name of {@link AppEnvironment}.
 */
public class SystemSettings {

    /**
     * @return whether files opened from a server are sent back to it
     */
    public static boolean isUploadEnabled() {
        // Reads the setting UploadEnabled on every call; nothing is kept here.
        return DocumentSettings.getInstance().isSet("UploadEnabled");
    }
}
