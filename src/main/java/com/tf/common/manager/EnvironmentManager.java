package com.tf.common.manager;

import com.tf.cvcalc.doc.DocumentSettings;

/**
 * What kind of environment the program runs in, from its settings.
 */
public class EnvironmentManager {

    /**
     * Every method is static, and the instance holds nothing.
     */
    private static final EnvironmentManager INSTANCE = new EnvironmentManager();

    public static EnvironmentManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return whether the program runs in a web page, where files are locked on a server
     */
    public static boolean isApplet() {
        // Each setting is read on each call, so a change takes effect at once.
        return DocumentSettings.getInstance().isSet("Applet");
    }

    /**
     * @return whether books may be saved to the groupware server
     */
    public static boolean isGroupwareMode() {
        return DocumentSettings.getInstance().isSet("GroupwareMode");
    }

    /**
     * @return whether the program runs without a user who could answer questions
     */
    public static boolean isBatchMode() {
        return DocumentSettings.getInstance().isSet("BatchMode");
    }

    /**
     * @return whether the menus show fewer icons
     */
    public static boolean isSimpleMode() {
        return DocumentSettings.getInstance().isSet("SimpleMode");
    }

    public static boolean isMobile() {
        // Goes through PlatformManager, which reads the setting Mobile.
        return PlatformManager.isMobile();
    }
}
