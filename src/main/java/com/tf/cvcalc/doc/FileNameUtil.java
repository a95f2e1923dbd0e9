package com.tf.cvcalc.doc;

import com.tf.common.util.PathUtil;

/**
 * Another name of {@link PathUtil}.
 */
public class FileNameUtil {

    public static String removeExtension(String name) {
        return PathUtil.removeExtension(name);
    }

    /**
     * @return the file name of the path without its extension
     */
    public static String getBaseName(String path) {
        // The file name is taken first, and the extension is then removed from it alone.
        return PathUtil.removeExtension(PathUtil.getFileName(path));
    }

    public static String getParentPath(String path) {
        return PathUtil.getDirectory(path);
    }
}
