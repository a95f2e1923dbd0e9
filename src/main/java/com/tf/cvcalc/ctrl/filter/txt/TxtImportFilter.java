package com.tf.cvcalc.ctrl.filter.txt;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.tf.calc.doc.Book;
import com.tf.cvcalc.doc.filter.DocumentSource;
import com.tf.cvcalc.doc.filter.FilterInput;
import com.tf.cvcalc.doc.filter.ImportFilter;

/**
 * Reads a text file (UTF-8) into the first sheet of the book from A1, split as the text filter of
 * the input says, or by tabs when it has none.
 */
public class TxtImportFilter extends ImportFilter {

    protected void read(DocumentSource source, Book book) throws IOException {
        // Only a FilterInput carries a text filter; any other source, or one without a filter,
        // falls back to the default options.
        TextFilter filter = source instanceof FilterInput ? ((FilterInput) source).getTextFilter() : null;
        if (filter == null) {
            filter = new TextFilter();
        }
        // The stream is closed even when reading fails, and contentChanged is then not called.
        try (Reader in = new BufferedReader(new InputStreamReader(source.openStream(), StandardCharsets.UTF_8))) {
            filter.read(in, book.getSheet(0), 0, 0);
        }
        book.contentChanged();
    }
}
