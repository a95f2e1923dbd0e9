package com.tf.cvcalc.doc;

/**
 * The keys of the properties that a sheet gives its shapes.
 */
public class CalcShapeKeys {

    /** The key of the comment of a comment box, {@link CommentData#PROPERTY_KEY}. */
    public static final String COMMENT_ANCHOR = CommentData.PROPERTY_KEY;
}
