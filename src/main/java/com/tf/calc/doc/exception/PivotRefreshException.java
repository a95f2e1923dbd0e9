package com.tf.calc.doc.exception;

/**
 * The source of a pivot cache cannot be read again; error code 1 is a source that is gone.
 */
public class PivotRefreshException extends PivotException {

    private final int errorCode;

    public PivotRefreshException(int errorCode) {
        // Every refresh failure shares this key; only the error code tells them apart.
        super("ID_MSG_PIVOT_REFRESH_FAILED");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
