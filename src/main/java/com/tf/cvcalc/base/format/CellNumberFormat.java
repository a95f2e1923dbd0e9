package com.tf.cvcalc.base.format;

/**
 * Another name of {@link CellFormat}, as a number format.
 */
public class CellNumberFormat extends CellFormat {
}
