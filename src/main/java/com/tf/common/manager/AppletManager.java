package com.tf.common.manager;

import com.tf.common.kong.Kong;

/**
 * Opens documents beside the one of a window.
 */
public class AppletManager {

    /**
     * Opens a new document next to the one of the window.
     */
    public static void openNewDocument(Kong window, Object params, boolean show, boolean activate) {
        ApplicationManager.getInstance().createNewDocument(0, params);
    }
}
