package com.tf.common.util;

import com.tf.cvcalc.doc.DocumentSettings;

/**
 * What the settings of the program allow.
 */
public class AppEnvironment {

    /**
     * @return whether books are kept in the custom file system
     */
    public static boolean usesCustomStorage() {
        // Read from SystemInfo, not from the document settings.
        return SystemInfo.isCustomFileSystemEnabled();
    }

    public static boolean isPdfExportDisabled() {
        // True only when the setting PdfExportDisabled is set.
        return DocumentSettings.getInstance().isSet("PdfExportDisabled");
    }
}
