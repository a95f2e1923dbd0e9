package com.tf.calc.ctrl.exception;

/**
 * The ranges of a command are not of the same size.
 */
public class RangeSizeException extends Exception {
}
