package com.tf.cvcalc.doc;

import com.tf.calc.doc.Book;

/**
 * A book to be shown, with the properties it is shown with.
 */
public class BookContext implements BookDescriptor {

    private final Book book;

    public BookContext(Object document) {
        // The document must be a com.tf.calc.doc.Book, or this throws ClassCastException.
        this.book = (Book) document;
    }

    public Book getBook() {
        return book;
    }

    public void setProperty(String key, Object value) {
        book.getProperties().setValue(key, value);
    }
}
