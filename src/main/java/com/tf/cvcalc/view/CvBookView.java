package com.tf.cvcalc.view;

/**
 * A book view as the picture command sees it.
 */
public interface CvBookView {

    /**
     * The sheet the view shows now, from the book that getBook gives.
     */
    com.tf.calc.doc.Sheet getActiveSheet();

    com.tf.calc.doc.Book getBook();
}
