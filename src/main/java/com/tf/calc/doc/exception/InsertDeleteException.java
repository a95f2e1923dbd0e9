package com.tf.calc.doc.exception;

/**
 * Cells cannot be inserted or deleted; the message key tells why.
 */
public class InsertDeleteException extends CalcOperationException {

    public InsertDeleteException(String key) {
        // The key is passed up unchanged as the exception message.
        super(key);
    }
}
