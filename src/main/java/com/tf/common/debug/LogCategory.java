package com.tf.common.debug;

/**
 * The parts of the program that log.
 */
public enum LogCategory {
    /**
     * The name is the logger name in DebugLog, so renaming it moves its records to another logger.
     */
    CALC
}
