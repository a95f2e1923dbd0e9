package com.tf.calc.doc.exception;

/**
 * Columns cannot be inserted; the message key tells why.
 */
public class SheetEditException extends CalcOperationException {

    public SheetEditException(String key) {
        // The key is passed up unchanged as the exception message.
        super(key);
    }
}
