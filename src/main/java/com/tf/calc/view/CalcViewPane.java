package com.tf.calc.view;

import com.tf.calc.doc.exception.SheetEditException;

/**
 * The grid as it tells the errors of inserting cells.
 */
public interface CalcViewPane {

    /**
     * Tells the error.
     *
     * @return whether what the command did before the error is to be undone
     */
    boolean handleException(SheetEditException e);

    void repaint();
}
