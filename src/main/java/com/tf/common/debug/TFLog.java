package com.tf.common.debug;

/**
 * Another name of {@link DebugLog}.
 */
public class TFLog {

    /**
     * Logs at the SEVERE level under the category's name, through DebugLog.
     */
    public static void error(LogCategory category, String message, Throwable t) {
        DebugLog.error(category, message, t);
    }
}
