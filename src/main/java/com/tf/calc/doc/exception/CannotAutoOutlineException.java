package com.tf.calc.doc.exception;

/**
 * An outline cannot be made; the message key tells why.
 */
public class CannotAutoOutlineException extends CalcOperationException {

    public CannotAutoOutlineException() {
        // The message key is always this fixed text, the class's name.
        super("CannotAutoOutlineException");
    }
}
