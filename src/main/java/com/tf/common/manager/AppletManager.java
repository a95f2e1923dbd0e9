package com.tf.common.manager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.tf.common.kong.Kong;

/**
 * Opens documents beside the one of a window.
 */
public class AppletManager {

    /**
     * Maps each path to its lock info. A later registration of the same path replaces the entry.
     */
    private static final Map<String, String> OPENED_FILES = new ConcurrentHashMap<String, String>();

    /**
     * Opens a new document next to the one of the window.
     */
    public static void openNewDocument(Kong window, Object params, boolean show, boolean activate) {
        // Always opens a new book, later on the event thread, so it is not open yet when this
        // returns.
        ApplicationManager.getInstance().createNewDocument(0, params);
    }

    /**
     * Notes the file that a window opened and the lock it holds on it.
     */
    public static void registerOpenedFile(Kong window, String path, String lockInfo) {
        OPENED_FILES.put(path, lockInfo);
    }
}
