package com.tf.calc.doc.exception;

/**
 * Another name of {@link PivotException}: a move of a pivot field is refused.
 */
public class MergeException extends PivotException {
    public MergeException(String key) {
        // Adds nothing to PivotException; getErrorCode still returns 0 here.
        super(key);
    }
}
