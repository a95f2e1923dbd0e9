package com.tf.cvcalc.doc;

/**
 * Another name of the sheet, {@link com.tf.calc.doc.Sheet}.
 */
public interface SheetData {
}
