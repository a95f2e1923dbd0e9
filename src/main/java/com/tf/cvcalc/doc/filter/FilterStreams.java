package com.tf.cvcalc.doc.filter;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import com.tf.io.XFile;
import com.tf.io.XInputStream;

/**
 * Opens the files that the filters read.
 */
public class FilterStreams {

    /**
     * @throws FileNotFoundException when the file does not exist
     */
    public static XInputStream open(XFile file) throws FileNotFoundException {
        // The caller owns the returned stream and closes it.
        return new XInputStream(new FileInputStream(file));
    }
}
