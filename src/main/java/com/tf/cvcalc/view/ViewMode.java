package com.tf.cvcalc.view;

import com.tf.cvcalc.doc.DocumentSettings;

/**
 * How the program shows its documents, from the settings.
 */
public class ViewMode {

    /**
     * @return whether several books share one window (the setting MultiDocument) rather than each
     *         having a window of its own
     */
    public static boolean isMultiDocument() {
        // Read on every call, so a changed setting applies at once.
        return DocumentSettings.getInstance().isSet("MultiDocument");
    }
}
