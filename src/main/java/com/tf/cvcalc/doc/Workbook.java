package com.tf.cvcalc.doc;

/**
 * Another name of {@link CVBook}.
 */
public interface Workbook extends CVBook {

    /**
     * Gives the active sheet as a com.tf.calc.doc.Sheet.
     */
    com.tf.calc.doc.Sheet getActiveSheet();
}
