package com.tf.cvcalc.doc.util;

/**
 * Another name of {@link com.tf.common.util.PathUtil}.
 */
public class PathUtil {

    public static String getFileName(String path) {
        // Fully qualified because this class has the same simple name.
        return com.tf.common.util.PathUtil.getFileName(path);
    }
}
