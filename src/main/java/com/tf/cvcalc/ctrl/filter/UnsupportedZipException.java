package com.tf.cvcalc.ctrl.filter;

import java.io.IOException;

/**
 * A file that the filters cannot read: a zip file that holds no book.
 */
public class UnsupportedZipException extends IOException {

    /**
     * The message is passed on unchanged, as getMessage returns it.
     */
    public UnsupportedZipException(String message) {
        super(message);
    }
}
