package com.tf.calc.view;

import com.tf.calc.doc.exception.EditException;

/**
 * The grid as it tells the errors of inserting cells.
 */
public interface SheetPanel {

    /**
     * Tells the error.
     *
     * @return whether what the command did before the error is to be undone
     */
    boolean handleEditException(EditException e);

    /**
     * Repaints the grid after the error has been told.
     */
    void repaint();
}
