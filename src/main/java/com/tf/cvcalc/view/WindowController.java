package com.tf.cvcalc.view;

import com.tf.calc.view.BookView;

/**
 * A window as the commands on its book view see it.
 */
public interface WindowController {

    /**
     * The book view that the window's commands act on.
     */
    BookView getBookView();
}
