package com.tf.cvcalc.doc.filter;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.tf.io.XFile;

/**
 * The file a document is read from, and the path it is known by.
 */
public class DocumentSource {

    private final XFile file;
    private String path;

    public DocumentSource(XFile file) {
        this.file = file;
        // Starts as the file's path. setPath changes the name, not the file that is opened.
        this.path = file.getPath();
    }

    public XFile getFile() {
        return file;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Opens a new stream on each call, and the caller closes it.
     */
    public InputStream openStream() throws IOException {
        return new FileInputStream(file);
    }
}
