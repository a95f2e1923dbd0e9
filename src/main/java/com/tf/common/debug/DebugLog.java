package com.tf.common.debug;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The log of the program.
 */
public class DebugLog {

    /**
     * Each category logs through the java.util.logging logger of its enum name, so CALC goes to
     * the logger "CALC".
     */
    public static void error(LogCategory category, String message, Throwable t) {
        Logger.getLogger(category.name()).log(Level.SEVERE, message, t);
    }

    /**
     * Same as {@link #error(LogCategory, String, Throwable)}.
     */
    public static void log(LogCategory category, String message, Throwable t) {
        // Every log call ends up here at the SEVERE level, whatever the message.
        error(category, message, t);
    }

    /** Same as {@link #log(LogCategory, String, Throwable)} without a cause. */
    public static void log(LogCategory category, String message) {
        // The cause is null, so the record carries no throwable.
        log(category, message, null);
    }
}
