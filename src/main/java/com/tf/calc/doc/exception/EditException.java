package com.tf.calc.doc.exception;

/**
 * Cells cannot be inserted or changed; the message key tells why.
 */
public class EditException extends CalcOperationException {

    public EditException(String key) {
        // The key is stored as the message, same as its parent.
        super(key);
    }
}
