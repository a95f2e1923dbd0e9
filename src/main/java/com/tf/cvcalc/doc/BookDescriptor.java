package com.tf.cvcalc.doc;

import com.tf.calc.doc.Book;

/**
 * A book to be shown in a window.
 */
public interface BookDescriptor {

    Book getBook();
}
