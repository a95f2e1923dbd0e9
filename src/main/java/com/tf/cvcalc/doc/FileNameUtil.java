package com.tf.cvcalc.doc;

import com.tf.common.util.PathUtil;

/**
 * Another name of {@link PathUtil}.
 */
public class FileNameUtil {

    public static String removeExtension(String name) {
        return PathUtil.removeExtension(name);
    }
}
