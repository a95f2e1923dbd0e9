/*
 * Forwards two path checks to PathUtil, so a null path gives false and results match PathUtil
 * exactly.
 */
package com.tf.common.util;

/**
 * Another name of {@link PathUtil}.
 */
public class PathUtils {

    public static boolean isEncodedPath(String path) {
        return PathUtil.isEncodedPath(path);
    }

    public static boolean isNetworkPath(String path) {
        return PathUtil.isNetworkPath(path);
    }
}
