package com.tf.common.util;

/**
 * Another name of {@link PathUtil}.
 */
public class UrlUtil {

    /**
     * Same test as PathUtil.isRemotePath: http, https or ftp, in any case.
     */
    public static boolean isRemoteUrl(String path) {
        return PathUtil.isRemotePath(path);
    }
}
