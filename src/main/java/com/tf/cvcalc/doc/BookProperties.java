package com.tf.cvcalc.doc;

import java.util.Date;

import com.tf.calc.doc.Book;

/**
 * The properties of a book, which know their book: the path it was read from and is saved to
 * ("String Path"), whether it came from a file ("Opened File"), its filter ("int FilterID"),
 * "boolean ReadOnly", "boolean Modified" and the like.
 */
public class BookProperties extends DocumentProperties implements BookRequest, DocumentVariables,
        BookDescriptor, CalcAttributeSet {

    private final Book book;

    public BookProperties(Book book) {
        this.book = book;
    }

    public Book getBook() {
        return book;
    }

    /**
     * Same as {@link #getBook()}.
     */
    public Book getOwner() {
        return book;
    }

    /**
     * Notes when the book was saved in its summary properties.
     */
    public void setLastSavedDate(Date date) {
        // The date goes to the summary properties, not to these properties.
        book.getSummaryProperties().setLastSaveTime(date);
    }
}
