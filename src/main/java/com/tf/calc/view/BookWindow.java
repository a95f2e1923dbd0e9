package com.tf.calc.view;

import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.exception.EditException;

/**
 * The main window as the insert commands see it.
 */
public interface BookWindow {

    Sheet getActiveSheet();

    /**
     * Tells the error of a command.
     *
     * @return whether what the command did before the error is to be undone
     */
    boolean handleError(EditException e);
}
