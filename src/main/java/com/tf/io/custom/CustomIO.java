package com.tf.io.custom;

/**
 * The last error of the custom file system, which its exceptions do not carry.
 */
public class CustomIO {

    /**
     * One message for the whole program: null means none, and each call overwrites the last.
     */
    private static String errorMessage;

    public static synchronized boolean hasErrorMessage() {
        return errorMessage != null;
    }

    public static synchronized String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Notes an error of the custom file system, or null when the last call went well.
     */
    public static synchronized void setErrorMessage(String message) {
        errorMessage = message;
    }
}
