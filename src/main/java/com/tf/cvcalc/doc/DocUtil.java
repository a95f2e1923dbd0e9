package com.tf.cvcalc.doc;

import com.tf.common.util.PathUtil;

/**
 * Another name of {@link PathUtil}.
 */
public class DocUtil {

    public static String getFileName(String path) {
        return PathUtil.getFileName(path);
    }
}
