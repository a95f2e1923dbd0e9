package com.tf.calc.doc.exception;

/**
 * Another name of {@link PivotException}.
 */
public class PivotTableException extends PivotException {
    public PivotTableException(String key) {
        // Adds nothing to PivotException; getErrorCode still returns 0 here.
        super(key);
    }
}
