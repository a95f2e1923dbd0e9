package com.tf.calc.doc.exception;

/**
 * A change of the cells of a sheet cannot be done; the message tells why.
 */
public class DocumentException extends Exception {
    public DocumentException(String message) {
        // Takes a message directly, not a key like the operation exceptions.
        super(message);
    }
}
