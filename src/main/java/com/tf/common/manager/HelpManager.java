package com.tf.common.manager;

import java.awt.Component;

/**
 * Another name of {@link ApplicationManager}: opens the help pages.
 */
public class HelpManager extends ApplicationManager {

    private static final HelpManager INSTANCE = new HelpManager();

    /**
     * An instance of its own, apart from that of ApplicationManager.
     */
    public static HelpManager getInstance() {
        return INSTANCE;
    }

    /**
     * Same as {@link ApplicationManager#open(Component, int)}.
     */
    public void showHelp(Component owner, int id) {
        // Opens what the settings name under "Help." followed by the ID.
        open(owner, id);
    }
}
