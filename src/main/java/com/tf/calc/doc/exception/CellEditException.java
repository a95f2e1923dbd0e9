package com.tf.calc.doc.exception;

/**
 * A cell could not be changed.
 */
public class CellEditException extends Exception {
}
