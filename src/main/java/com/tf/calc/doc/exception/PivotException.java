package com.tf.calc.doc.exception;

/**
 * A pivot table cannot be built or changed; the message key tells why.
 */
public class PivotException extends CalcOperationException {

    public PivotException(String key) {
        super(key);
    }

    /**
     * @return the code of the reason: 0, the key tells it
     */
    public int getErrorCode() {
        // PivotRefreshException overrides this to return its own code instead.
        return 0;
    }
}
