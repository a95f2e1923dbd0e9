package com.tf.cvcalc.doc;

import com.tf.calc.doc.Sheet;

/**
 * Adds manual page breaks to sheets.
 *
 */
public class PageBreakSupport {

    /**
     * @return whether the break before the row was new
     */
    public static boolean addRowBreak(Object sheet, PageBreak pageBreak) {
        // Any object that is not a com.tf.calc.doc.Sheet throws ClassCastException here.
        return ((Sheet) sheet).getRowBreaks().add(pageBreak);
    }

    /**
     * @return whether the break before the column was new
     */
    public static boolean addColumnBreak(Object sheet, PageBreak pageBreak) {
        // Any object that is not a com.tf.calc.doc.Sheet throws ClassCastException here.
        return ((Sheet) sheet).getColumnBreaks().add(pageBreak);
    }
}
