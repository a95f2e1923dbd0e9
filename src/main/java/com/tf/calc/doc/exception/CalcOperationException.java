package com.tf.calc.doc.exception;

/**
 * A command on the cells of a sheet cannot be done; the message key tells why.
 */
public class CalcOperationException extends Exception {

    public CalcOperationException(String key) {
        // Every subclass passes a key; it is kept as the message.
        super(key);
    }
}
