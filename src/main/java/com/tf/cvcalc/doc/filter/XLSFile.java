package com.tf.cvcalc.doc.filter;

import java.io.File;

import com.tf.calc.doc.Book;
import com.tf.io.XFile;

/**
 * A book to be written to a file, with the options of the writing.
 */
public class XLSFile {

    private final Book book;
    private final XFile file;
    /**
     * Starts at 0, as does exportOption, until a setter runs; password and tempFile start null.
     */
    private int filterId;
    private int exportOption;
    private String password;
    private File tempFile;

    /**
     * Book and file are fixed here; the other options can change between writes.
     */
    public XLSFile(Book book, XFile file) {
        this.book = book;
        this.file = file;
    }

    public Book getBook() {
        return book;
    }

    public XFile getFile() {
        return file;
    }

    public int getFilterId() {
        return filterId;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    /**
     * @return 1 for text separated by tabs, 0 for commas
     */
    public int getExportOption() {
        return exportOption;
    }

    public void setExportOption(int exportOption) {
        this.exportOption = exportOption;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public File getTempFile() {
        return tempFile;
    }

    /**
     * Makes the content go first to this file, which then replaces the file.
     */
    public void setTempFile(File tempFile) {
        // Kept as given; null clears a file set earlier.
        this.tempFile = tempFile;
    }
}
