package com.tf.common.debug;

/**
 * Another name of {@link DebugCategory}.
 */
public class DebugModule {

    /**
     * This is the same constant as LogCategory.CALC, so either may be passed where a LogCategory
     * is asked for.
     */
    public static final LogCategory CALC = LogCategory.CALC;
}
