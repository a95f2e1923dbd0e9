/*
 * Forwards unchanged to the common PathUtil, whose single-type import takes precedence over this
 * package's PathUtil.
 */
package com.tf.cvcalc.doc.util;

import com.tf.common.util.PathUtil;

/**
 * Another name of {@link PathUtil}.
 */
public class FilePaths {

    public static String getFileName(String path) {
        return PathUtil.getFileName(path);
    }

    public static String getDirectory(String path) {
        return PathUtil.getDirectory(path);
    }
}
