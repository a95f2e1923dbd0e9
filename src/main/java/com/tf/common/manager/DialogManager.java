package com.tf.common.manager;

import java.awt.Component;

/**
 * Another name of {@link ApplicationManager}: opens the dialogs of the Help menu.
 */
public class DialogManager extends ApplicationManager {

    private static final DialogManager INSTANCE = new DialogManager();

    /**
     * An instance of its own, apart from that of ApplicationManager.
     */
    public static DialogManager getInstance() {
        return INSTANCE;
    }

    /**
     * Same as {@link ApplicationManager#open(Component, int)}.
     */
    public void showDialog(Component owner, int id) {
        // Opens the page or the service that the settings name under "Help." followed by the ID.
        open(owner, id);
    }
}
