package com.tf.common.manager;

/**
 * Another name of {@link EnvironmentManager}.
 */
public class AppManager {

    public static boolean isMobile() {
        return EnvironmentManager.isMobile();
    }
}
