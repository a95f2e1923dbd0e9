package com.tf.cvcalc.view;

/**
 * Another name of the window, {@link com.tf.calc.view.CalcWindow}.
 */
public interface WindowController {
}
