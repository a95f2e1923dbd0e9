package com.tf.common.manager;

/**
 * Another name of {@link ApplicationManager}: opens the web pages of the Help menu.
 */
public class LinkManager extends ApplicationManager {

    /**
     * An instance of its own; it opens the Help pages like the other managers.
     */
    private static final LinkManager INSTANCE = new LinkManager();

    public static LinkManager getInstance() {
        return INSTANCE;
    }
}
