package com.tf.io.custom;

import java.io.IOException;

/**
 * A failure of the custom file system, whose text is in {@link CustomIO}.
 */
public class CustomIOException extends IOException {

    /**
     * The text is also kept in CustomIO for callers that see only the error state.
     */
    public CustomIOException(String message) {
        super(message);
    }
}
