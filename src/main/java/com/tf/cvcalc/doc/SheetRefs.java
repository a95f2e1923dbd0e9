package com.tf.cvcalc.doc;

/**
 * The references of sheets that ranges carry.
 */
public class SheetRefs {

    /**
     * @return the index of the sheet in its book
     */
    public static int of(Sheet sheet) {
        // A reference is the sheet's index in its book, not the sheet itself.
        return sheet.getIndex();
    }

    /**
     * Same as {@link #of(Sheet)}.
     */
    public static int refOf(Sheet sheet) {
        return of(sheet);
    }
}
