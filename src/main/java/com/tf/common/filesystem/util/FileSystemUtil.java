package com.tf.common.filesystem.util;

/**
 * Another name of {@link DirectoryUtil}.
 */
public class FileSystemUtil {

    /**
     * Goes through DirectoryUtil, so both give the same directory.
     */
    public static String getDefaultDirectory() {
        return DirectoryUtil.getDefaultDirectory();
    }
}
