package com.tf.calc.doc.exception;

/**
 * Another name of {@link DocumentException}: the range does not fit the command.
 */
public class InvalidRangeException extends DocumentException {
    public InvalidRangeException(String message) {
        // Adds nothing to DocumentException; the message is kept as given.
        super(message);
    }
}
