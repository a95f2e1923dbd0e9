package com.tf.cvcalc.view;

import com.tf.calc.view.BookView;

/**
 * A view of a book.
 */
public interface CalcView {

    BookView getBookView();
}
