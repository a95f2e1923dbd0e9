package com.tf.io;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.tf.common.kong.Kong;

/**
 * File and value helpers of the program.
 */
public class XFUtil {

    /** The bytes of the files the windows read, by path. */
    private static final Map<String, byte[]> CACHE = new HashMap<String, byte[]>();

    /**
     * @return the value as an int
     */
    public static int toInt(Object value) {
        return ((Number) value).intValue();
    }

    /**
     * Forgets the cached bytes of a file of a window, so that it is read anew.
     */
    public static synchronized void invalidateCache(Kong window, String path) throws IOException {
        CACHE.remove(path);
    }
}
