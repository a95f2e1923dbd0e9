package com.tf.cvcalc.view;

import com.tf.calc.view.BookView;

/**
 * Another name of {@link BookWindow}.
 */
public interface CVWindow {

    BookView getBookView();
}
