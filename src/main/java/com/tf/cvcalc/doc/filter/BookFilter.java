package com.tf.cvcalc.doc.filter;

import java.util.List;

import com.tf.calc.doc.Book;

/**
 * A filter that reads a book.
 */
public interface BookFilter extends DocumentFilter {

    /**
     * The book that the filter reads the file into.
     */
    Book getDocument();

    /**
     * @return the parts of the file that the book does not keep, or null
     */
    List<Integer> getUnsupportedFeatures();

    /**
     * @return the parts of the file without which the book is not what the file holds, or null
     */
    List<Integer> getCriticalUnsupportedFeatures();
}
