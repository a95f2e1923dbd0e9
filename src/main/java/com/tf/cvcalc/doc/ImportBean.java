package com.tf.cvcalc.doc;

import com.tf.io.XFile;

/**
 * What an import works on.
 */
public interface ImportBean {

    /**
     * @return the file that is imported
     */
    XFile getFile();
}
