package com.tf.cvcalc.doc.util;

/**
 * Makes the numbers of the objects of a book.
 */
public class IdGenerator {

    /**
     * @return a number made of the sheet index (high part) and the shape id (low part)
     */
    public static long getId(int sheetIndex, int shapeId) {
        // The mask keeps a negative shapeId out of the high part: (1, -1) gives 0x1FFFFFFFF.
        return ((long) sheetIndex << 32) | (shapeId & 0xFFFFFFFFL);
    }
}
