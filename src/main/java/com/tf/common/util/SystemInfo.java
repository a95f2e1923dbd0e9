package com.tf.common.util;

import com.tf.cvcalc.doc.DocumentSettings;

/**
 * What the system offers the program, from the settings.
 */
public class SystemInfo {

    /**
     * @return whether paths of the custom file system are served (the setting CustomFileSystem)
     */
    public static boolean isCustomFileSystemEnabled() {
        // The setting is asked on every call; this class keeps no state.
        return DocumentSettings.getInstance().isSet("CustomFileSystem");
    }
}
