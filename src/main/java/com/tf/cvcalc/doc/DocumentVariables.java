package com.tf.cvcalc.doc;

/**
 * Another name of {@link BookRequest}, whose book is its owner.
 */
public interface DocumentVariables extends BookRequest {

    /**
     * The book that this request belongs to.
     */
    CVBook getOwner();
}
