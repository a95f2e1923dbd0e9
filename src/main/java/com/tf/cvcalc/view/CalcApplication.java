package com.tf.cvcalc.view;

import com.tf.calc.doc.Book;

/**
 * The application as the views see it: its properties and its open books.
 */
public interface CalcApplication {

    /**
     * A property of the application, read by its key; setProperty stores one.
     */
    Object getProperty(String key);

    void setProperty(String key, Object value);

    /**
     * @return the open book whose file has that name, ignoring case, or null
     */
    Book findBook(String fileName);
}
