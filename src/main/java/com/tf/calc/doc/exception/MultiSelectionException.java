package com.tf.calc.doc.exception;

/**
 * An outline cannot be made; the message key tells why.
 */
public class MultiSelectionException extends CalcOperationException {

    public MultiSelectionException() {
        // The message key is always this fixed text, the class's name.
        super("MultiSelectionException");
    }
}
