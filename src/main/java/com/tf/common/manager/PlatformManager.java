package com.tf.common.manager;

import com.tf.cvcalc.doc.DocumentSettings;

/**
 * What the platform the program runs on is, from the settings.
 */
public class PlatformManager {

    /**
     * @return whether the program runs on a mobile device (the setting Mobile)
     */
    public static boolean isMobile() {
        // Read on each call, so a change takes effect at once.
        return DocumentSettings.getInstance().isSet("Mobile");
    }
}
