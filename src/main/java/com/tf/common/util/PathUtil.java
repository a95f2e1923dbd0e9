package com.tf.common.util;

import java.io.File;

/**
 * Tells the kinds of paths and takes them apart.
 */
public class PathUtil {

    /** The start of the paths of the custom file system. */
    public static final String CUSTOM_PREFIX = "custom://";

    /**
     * @return whether the path goes to the custom file system
     */
    public static boolean isCustomPath(String path) {
        return path != null && path.startsWith(CUSTOM_PREFIX);
    }

    /**
     * @return whether the path is a URL of a server, such as http://...
     */
    public static boolean isRemotePath(String path) {
        return path != null && path.matches("(?i)(https?|ftp)://.*");
    }

    /**
     * @return whether the path holds URL-encoded characters such as %20
     */
    public static boolean isEncodedPath(String path) {
        // Needs "%" followed by exactly two hex digits: "a%20b" counts, but "50%" and "%zz" do
        // not.
        return path != null && path.matches(".*%[0-9A-Fa-f]{2}.*");
    }

    /**
     * @return whether the path is on a network share (\\server\share or //server/share)
     */
    public static boolean isNetworkPath(String path) {
        // Either pair of leading slashes counts, so "//server/share" and "\\server\share" both do.
        return path != null && (path.startsWith("\\\\") || path.startsWith("//"));
    }

    /**
     * @return the name of the file of the path, or "" for null
     */
    public static String getFileName(String path) {
        // The later of the last "/" and "\" wins. With neither, -1 + 1 keeps the whole path, and
        // "a/b\c.txt" gives "c.txt".
        return path == null ? "" : path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1);
    }

    /**
     * @return the folder of the path with a separator at its end, or null for null or a bare name
     */
    public static String getDirectory(String path) {
        String parent = path == null ? null : new File(path).getParent();
        // getParent drops the trailing separator, so the platform's separator is added back.
        return parent == null ? null : parent + File.separator;
    }

    /**
     * @return the name without what follows its last dot
     */
    public static String removeExtension(String name) {
        int dot = name.lastIndexOf('.');
        // A name without a dot comes back unchanged; "a.tar.gz" gives "a.tar".
        return dot < 0 ? name : name.substring(0, dot);
    }
}
