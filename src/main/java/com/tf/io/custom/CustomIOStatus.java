/*
 * Static wrappers that read the same single message CustomIO keeps.
 */
package com.tf.io.custom;

/**
 * Another name of {@link CustomIO}.
 */
public class CustomIOStatus {

    /**
     * True whenever the last setErrorMessage call passed a non-null text.
     */
    public static boolean hasError() {
        return CustomIO.hasErrorMessage();
    }

    public static String getErrorMessage() {
        return CustomIO.getErrorMessage();
    }
}
