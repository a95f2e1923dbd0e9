/*
 * Forwards to the imported common PathUtil, not this package's; getParentPath returns whatever its
 * getDirectory returns.
 */
package com.tf.cvcalc.doc.util;

import com.tf.common.util.PathUtil;

/**
 * Another name of {@link PathUtil}.
 */
public class PathUtils {

    public static String getFileName(String path) {
        return PathUtil.getFileName(path);
    }

    public static String getParentPath(String path) {
        return PathUtil.getDirectory(path);
    }
}
