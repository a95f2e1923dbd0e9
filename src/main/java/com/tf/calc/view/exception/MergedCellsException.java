package com.tf.calc.view.exception;

/**
 * The selection holds a part of a merged area.
 */
public class MergedCellsException extends Exception {
}
