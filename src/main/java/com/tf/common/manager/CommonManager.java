/*
 * Hands out one shared CommonManager, built when the class loads, with DialogManager's dialog
 * methods unchanged.
 */
package com.tf.common.manager;

/**
 * Another name of {@link DialogManager}.
 */
public class CommonManager extends DialogManager {

    private static final CommonManager INSTANCE = new CommonManager();

    public static CommonManager getInstance() {
        return INSTANCE;
    }
}
