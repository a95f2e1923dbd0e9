package com.tf.calc.view;

/**
 * Another name of {@link ExceptionHandler}.
 */
public interface CalcErrorHandler extends ExceptionHandler {
}
