package com.tf.cvcalc.doc.util;

/**
 * The names of sheets in references.
 */
public class SheetNameUtil {

    /**
     * @return whether a reference must put the name between quotes: it is not a plain name of
     *         letters, digits, '_' and '.' that begins with a letter or '_'
     */
    public static boolean needsQuotes(String sheetName) {
        // matches tests the whole name: "Sheet1" needs no quotes, but "Sheet 1" and "1a" do.
        return !sheetName.matches("[\\p{L}_][\\p{L}\\p{N}_.]*");
    }
}
