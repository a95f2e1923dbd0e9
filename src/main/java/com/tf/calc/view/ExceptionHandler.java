package com.tf.calc.view;

import com.tf.calc.doc.exception.CalcOperationException;

/**
 * Tells the errors of commands on cells.
 */
public interface ExceptionHandler {

    /**
     * Tells the error.
     *
     * @return whether what the command did before the error is to be undone
     */
    boolean handle(CalcOperationException e);
}
