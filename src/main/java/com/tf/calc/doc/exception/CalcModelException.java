package com.tf.calc.doc.exception;

/**
 * Cells cannot be inserted into the sheet; the message key tells why.
 */
public class CalcModelException extends CalcOperationException {

    public CalcModelException(String key) {
        // The key is passed up unchanged as the exception message.
        super(key);
    }
}
