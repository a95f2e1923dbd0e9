package com.tf.calc.view;

import com.tf.calc.doc.exception.CalcModelException;

/**
 * The grid as it tells the errors of inserting cells.
 */
public interface GridView {

    /**
     * Tells the error.
     *
     * @return whether what the command did before the error is to be undone
     */
    boolean handleException(CalcModelException e);

    void repaint();
}
