package com.tf.calc.view;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.Sheet;

/**
 * A book view as the cut command sees it.
 */
public interface CalcBookView {

    Object getMainBean();

    Sheet getActiveSheet();

    Book getBook();
}
