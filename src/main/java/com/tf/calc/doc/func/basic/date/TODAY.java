package com.tf.calc.doc.func.basic.date;

import java.time.LocalDate;

import com.tf.cvcalc.base.func.FormulaEngine;
import com.tf.cvcalc.base.func.FunctionException;

/**
 * The TODAY function: the serial number of today's date.
 */
public class TODAY {

    /**
     * @param recalculating whether a recalculation asks, rather than an entry; today is the same
     */
    public static double evaluate(boolean recalculating) throws FunctionException {
        // LocalDate.now reads the system clock in the default time zone, so the serial changes at
        // local midnight whatever the argument.
        return FormulaEngine.serialOf(LocalDate.now());
    }
}
