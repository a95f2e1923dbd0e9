package com.tf.common.manager;

/**
 * The screen the program shows on.
 */
public class DisplayManager {

    /**
     * @return whether the screen is a small high-resolution one that takes the large icons: on the
     *         mobile settings
     */
    public static boolean isHiVGA() {
        // Any mobile setting counts as such a screen; no screen size is measured.
        return EnvironmentManager.isMobile();
    }
}
