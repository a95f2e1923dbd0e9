package com.tf.cvcalc.doc.filter;

import com.tf.calc.doc.Book;
import com.tf.io.XFile;

/**
 * Another name of {@link XLSFile}: a book to be written as an XLS file (filter id 0).
 */
public class XlsExporter extends XLSFile {

    public XlsExporter(Book book, XFile file) {
        super(book, file);
        // Sets 0 explicitly, although a new XLSFile already starts with it.
        setFilterId(0);
    }
}
