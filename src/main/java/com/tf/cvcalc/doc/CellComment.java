package com.tf.cvcalc.doc;

/**
 * Another name of {@link CommentData}.
 */
public class CellComment extends CommentData {

    /** Same as {@link CommentData#PROPERTY_KEY}. */
    public static final String KEY = PROPERTY_KEY;

    public CellComment(int row, int col, String author, String text) {
        super(row, col, author, text);
    }
}
