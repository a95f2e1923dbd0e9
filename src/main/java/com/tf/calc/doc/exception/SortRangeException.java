package com.tf.calc.doc.exception;

/**
 * Another name of {@link SortException}.
 */
public class SortRangeException extends SortException {

    /**
     * Takes the same keys as SortException and passes them on unchanged.
     */
    public SortRangeException(String key) {
        super(key);
    }
}
