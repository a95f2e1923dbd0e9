package com.tf.cvcalc.ctrl.filter.txt;

import com.tf.calc.doc.Book;
import com.tf.io.XFile;

/**
 * The text filter of a text file being opened; the import filter reads the file with it into the
 * new book.
 */
public class TxtBookFilter extends TextFilter {

    /**
     * @param book the book of the window that the file is opened from; it is not filled
     * @param options how the text is split
     * @param file the file being opened, which the import filter reads
     */
    public TxtBookFilter(Book book, TxtFilterOptions options, XFile file) {
        // Only the options are kept; the book and file are not stored.
        setOptions(options);
    }
}
