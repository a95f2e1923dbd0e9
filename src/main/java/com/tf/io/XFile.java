package com.tf.io;

import java.io.File;

/**
 * A file of the program's documents.
 */
public class XFile extends File {

    /**
     * @param path the path of the file; null for a document that has no file yet
     */
    public XFile(String path) {
        // File does not accept a null path, so a document without a file gets an empty one.
        super(path == null ? "" : path);
    }
}
