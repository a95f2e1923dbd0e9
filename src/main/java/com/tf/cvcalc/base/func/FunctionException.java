package com.tf.cvcalc.base.func;

/**
 * A function could not be computed.
 */
public class FunctionException extends Exception {

    /**
     * Checked, so callers must catch it or declare it.
     */
    public FunctionException(String message) {
        super(message);
    }
}
