package com.tf.io;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import com.tf.calc.doc.CalcStrings;
import com.tf.common.kong.Kong;

/**
 * File and value helpers of the program.
 */
public class XFUtil {

    /** The bytes of the files the windows read, by path. */
    private static final Map<String, byte[]> CACHE = new HashMap<String, byte[]>();

    /** The window that holds the lock of each open file, by absolute path. */
    private static final Map<String, Kong> LOCKS = new HashMap<String, Kong>();

    /**
     * @return the value as an int
     */
    public static int toInt(Object value) {
        // Throws ClassCastException for a non-number and NullPointerException for null. Fractions
        // are cut toward zero, and longs out of int range wrap.
        return ((Number) value).intValue();
    }

    /**
     * Forgets the cached bytes of a file of a window, so that it is read anew.
     */
    public static synchronized void invalidateCache(Kong window, String path) throws IOException {
        CACHE.remove(path);
    }

    /**
     * Locks a file for the window that opened it, so that another window opens it read-only.
     *
     * @throws IOException when another window holds the lock
     */
    public static synchronized void acquireLock(Kong window, File file) throws IOException {
        String path = file.getAbsolutePath();
        Kong holder = LOCKS.get(path);
        // The holder may lock the same file again without error.
        if (holder != null && holder != window) {
            throw new IOException(MessageFormat.format(CalcStrings.getString("ID_MSG_FILE_LOCKED"), file.getName()));
        }
        LOCKS.put(path, window);
    }

    /**
     * Frees the lock that the window holds on a file.
     */
    public static synchronized void releaseLock(Kong window, String path) throws IOException {
        // A null path is ignored. A lock held by another window, or no lock at all, stays as it
        // is.
        if (path != null && LOCKS.get(new File(path).getAbsolutePath()) == window) {
            LOCKS.remove(new File(path).getAbsolutePath());
        }
    }

    /**
     * Same as {@link #releaseLock(Kong, String)}.
     */
    public static void releaseLock(Object window, File file) throws IOException {
        releaseLock((Kong) window, file.getAbsolutePath());
    }

    /**
     * Same as {@link #releaseLock(Kong, String)}.
     */
    public static void unlockFile(Kong window, String path) throws IOException {
        releaseLock(window, path);
    }

    /**
     * @return who holds the lock of the file, or null
     */
    public static synchronized String getLockInfo(Kong window, String path) {
        Kong holder = LOCKS.get(new File(path).getAbsolutePath());
        // The holder's own toString text; null when the file is not locked.
        return holder == null ? null : holder.toString();
    }

    /**
     * Hands the lock that one window holds on a file on to another.
     */
    public static synchronized void moveLock(Kong from, Kong to, String path) {
        // Moves the lock only when from holds it.
        if (LOCKS.get(new File(path).getAbsolutePath()) == from) {
            LOCKS.put(new File(path).getAbsolutePath(), to);
        }
    }

    /**
     * Same as {@link #invalidateCache(Kong, String)}: a copy of a book written for another program takes no lock.
     */
    public static void saveDocument(Object window, String path) throws IOException {
        invalidateCache((Kong) window, path);
    }

    /**
     * Same as {@link #releaseLock(Kong, String)}: the file is handed to a viewer.
     */
    public static void prepareForViewing(Object window, String path) throws IOException {
        releaseLock((Kong) window, path);
    }

    /**
     * Gives the lock of the file to the window that is about to write it.
     */
    public static synchronized void prepareSave(Kong window, String path) throws IOException {
        // Takes the lock whatever window holds it now.
        LOCKS.put(new File(path).getAbsolutePath(), window);
    }
}
