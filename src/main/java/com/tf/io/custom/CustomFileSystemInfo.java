package com.tf.io.custom;

import java.util.HashMap;
import java.util.Map;

/**
 * What the program keeps of each open document of the custom file system, by path.
 */
public class CustomFileSystemInfo {

    /**
     * Keyed by path as given; removing a path that is absent does nothing.
     */
    private static final Map<String, CustomFileSystemInfo> INFOS = new HashMap<String, CustomFileSystemInfo>();

    /**
     * Forgets the document of the path, once it is closed.
     */
    public static synchronized void removeCustomFileSystemInfo(String path) {
        INFOS.remove(path);
    }
}
