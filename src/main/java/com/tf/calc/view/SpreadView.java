package com.tf.calc.view;

import com.tf.calc.doc.exception.InsertDeleteException;

/**
 * The grid as it tells the errors of inserting and deleting cells.
 */
public interface SpreadView {

    /**
     * Tells the error.
     *
     * @return whether what the command did before the error is to be undone
     */
    boolean handleError(InsertDeleteException e);

    com.tf.calc.doc.Sheet getSheet();

    com.tf.calc.view.ui.text.CellTextEditor getCellEditor();
}
