package com.tf.cvcalc.doc.filter;

import java.io.IOException;

import com.tf.calc.doc.Book;

/**
 * Reads a file into a new book of one sheet.
 */
public abstract class ImportFilter {

    private final Book document = new Book(Book.BOOK_NAME_PREFIX, 1);
    private DocumentSource source;

    /**
     * @return the book that the import fills
     */
    public Object getDocument() {
        return document;
    }

    public void setSource(DocumentSource source) {
        this.source = source;
    }

    /**
     * Reads the source into the book, which takes the name of the file.
     */
    public void doImport() throws IOException {
        String name = source.getFile().getName();
        document.setName(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        read(source, document);
    }

    protected abstract void read(DocumentSource source, Book book) throws IOException;
}
