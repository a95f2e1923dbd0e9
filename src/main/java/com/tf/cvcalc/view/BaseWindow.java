package com.tf.cvcalc.view;

import com.tf.calc.doc.Book;

/**
 * A window as the dialogs that it opens see it.
 */
public interface BaseWindow {

    /**
     * Book of com.tf.calc.doc, not the com.tf.cvcalc.doc Book of BookFrame.
     */
    Book getBook();
}
