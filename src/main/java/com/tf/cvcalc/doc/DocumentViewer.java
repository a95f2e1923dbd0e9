package com.tf.cvcalc.doc;

/**
 * A viewer that a document is printed from.
 */
public interface DocumentViewer {
}
