package com.tf.cvcalc.doc.filter;

import com.tf.calc.doc.Book;
import com.tf.io.XFile;

/**
 * Another name of {@link XLSFile}, which also tells whether the file is new.
 */
public class FilterInformation extends XLSFile {

    /**
     * False until setNewFile is called.
     */
    private boolean newFile;

    public FilterInformation(Book book, XFile file) {
        super(book, file);
    }

    public boolean isNewFile() {
        return newFile;
    }

    public void setNewFile(boolean newFile) {
        this.newFile = newFile;
    }
}
