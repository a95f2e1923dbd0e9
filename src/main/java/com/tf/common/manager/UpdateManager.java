/*
 * Hands out one shared UpdateManager, built when the class loads, adding nothing to
 * DialogManager's dialog methods.
 */
package com.tf.common.manager;

/**
 * Another name of {@link DialogManager}.
 */
public class UpdateManager extends DialogManager {

    private static final UpdateManager INSTANCE = new UpdateManager();

    public static UpdateManager getInstance() {
        return INSTANCE;
    }
}
