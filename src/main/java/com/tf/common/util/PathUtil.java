package com.tf.common.util;

/**
 * Kinds of document paths.
 */
public class PathUtil {

    /** The start of the paths of the custom file system. */
    public static final String CUSTOM_PREFIX = "custom://";

    /**
     * @return whether the path belongs to the custom file system
     */
    public static boolean isCustomPath(String path) {
        return path != null && path.startsWith(CUSTOM_PREFIX);
    }
}
