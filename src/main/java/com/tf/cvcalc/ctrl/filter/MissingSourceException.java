package com.tf.cvcalc.ctrl.filter;

import java.io.IOException;

/**
 * A file that the filters cannot read: a source it points to is missing.
 */
public class MissingSourceException extends IOException {

    /**
     * The message is passed on unchanged, as getMessage returns it.
     */
    public MissingSourceException(String message) {
        super(message);
    }
}
