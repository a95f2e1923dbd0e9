package com.tf.cvcalc.doc;

/**
 * The keys of what the view keeps with a shape.
 */
public class ClientDataKeys {

    /** The editor of the shape's text. */
    public static final String TEXT_EDITOR = "textEditor";

    /** How the shape's text is laid out. */
    public static final String TEXT_DRAWING = "textDrawing";
}
