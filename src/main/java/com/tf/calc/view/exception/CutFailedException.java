package com.tf.calc.view.exception;

/**
 * The selection cannot be cut.
 */
public class CutFailedException extends Exception {
}
