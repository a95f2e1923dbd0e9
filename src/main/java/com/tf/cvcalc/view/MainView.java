package com.tf.cvcalc.view;

import com.tf.calc.doc.Book;
import com.tf.cvcalc.doc.CalcApplication;

/**
 * A window of the program as the import actions see it: its book and the application.
 */
public interface MainView {

    /**
     * This is com.tf.cvcalc.doc.CalcApplication, not the CalcApplication interface of this
     * package.
     */
    CalcApplication getApplication();

    Book getBook();
}
