package com.tf.calc.doc.exception;

/**
 * A sort cannot be done: "INVALID_MERGED_CELL", "MULTIPLE_SELECTION" or "NO_LIST".
 */
public class SortException extends CalcEditException {

    /**
     * The key names the reason, one of the three listed above.
     */
    public SortException(String key) {
        super(key);
    }
}
