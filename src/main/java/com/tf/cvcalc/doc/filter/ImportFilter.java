package com.tf.cvcalc.doc.filter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import com.tf.calc.doc.Book;
import com.tf.cvcalc.ctrl.filter.UnsupportedZipException;

/**
 * Reads a file into a new book of one sheet.
 */
public abstract class ImportFilter implements BookFilter {

    /**
     * Each filter fills its own new book, so one filter reads one file.
     */
    private final Book document = new Book(Book.BOOK_NAME_PREFIX, 1);
    private DocumentSource source;
    private int filterId;

    /**
     * @return the book that the import fills
     */
    public Book getDocument() {
        return document;
    }

    public void setSource(DocumentSource source) {
        this.source = source;
    }

    public int getFilterId() {
        return filterId;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public Map<String, Object> getPropertyMap() {
        return document.getProperties().getMap();
    }

    public List<Integer> getUnsupportedFeatures() {
        return null;
    }

    public List<Integer> getCriticalUnsupportedFeatures() {
        return null;
    }

    /**
     * Reads the file of the input into the book.
     */
    public void load(FilterInput input) throws IOException {
        // Zip files are refused by their name before anything is read.
        if (input.getFilePath().toLowerCase().endsWith(".zip")) {
            throw new UnsupportedZipException(input.getFilePath());
        }
        setSource(input);
        doImport();
    }

    /**
     * Reads the source into the book, which takes the name of the file.
     */
    public void doImport() throws IOException {
        String name = source.getFile().getName();
        // The name is cut at the last dot, so report.v2.csv gives report.v2. A name without a dot
        // is kept whole.
        document.setName(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        read(source, document);
        // Cleared after reading, so the filled book does not count as changed.
        document.setModified(false);
    }

    protected abstract void read(DocumentSource source, Book book) throws IOException;
}
