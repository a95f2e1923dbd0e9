package com.tf.calc.doc.exception;

/**
 * A computation of the book failed.
 */
public class CalcException extends Exception {

    public CalcException(Throwable cause) {
        // A null cause throws NullPointerException here; the message is copied from it.
        super(cause.getMessage(), cause);
    }
}
