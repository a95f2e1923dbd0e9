package com.tf.calc.doc.exception;

/**
 * An edit of the cells of a sheet cannot be done; the message key tells why.
 */
public class CalcEditException extends CalcOperationException {

    public CalcEditException(String key) {
        // The key itself becomes the exception message, not readable text.
        super(key);
    }
}
