package com.tf.common.manager;

/**
 * Another name of {@link EnvironmentManager}.
 */
public class DeviceManager {

    /**
     * Reads the setting Mobile through EnvironmentManager.
     */
    public static boolean isMobile() {
        return EnvironmentManager.isMobile();
    }
}
