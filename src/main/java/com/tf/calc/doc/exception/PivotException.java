package com.tf.calc.doc.exception;

/**
 * A command on a pivot table cannot be done; the code tells why.
 */
public class PivotException extends CalcOperationException {

    private final int errorCode;

    public PivotException(int errorCode) {
        super("PIVOT_" + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
