package com.tf.calc.ctrl.edit;

/**
 * The handler of the fills of a window, by whose custom lists sorts may order values.
 */
public interface AutoFillHandler {
}
