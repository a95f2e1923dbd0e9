package com.tf.common.manager;

import java.awt.Component;

/**
 * Another name of {@link ApplicationManager}: opens the web pages of the Help menu; isMobile is
 * that of {@link EnvironmentManager}.
 */
public class AppManager extends ApplicationManager {

    /**
     * An instance of its own, apart from that of ApplicationManager; the managers hold no state.
     */
    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /**
     * Same as {@link ApplicationManager#open(Component, int)}.
     */
    public void openWebPage(Component owner, int id) {
        // Opens what the settings name under "Help." followed by the ID.
        open(owner, id);
    }
}
