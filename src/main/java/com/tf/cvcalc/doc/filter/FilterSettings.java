package com.tf.cvcalc.doc.filter;

import com.tf.io.XFile;

/**
 * What a file is opened with: the file and its password.
 */
public interface FilterSettings {

    XFile getFile();

    /**
     * FilterInput gives the absolute path of its file here.
     */
    String getFilePath();

    /**
     * @return the password of the file, or null
     */
    String getPassword();
}
