package com.tf.cvcalc.doc;

/**
 * What a sheet keeps with a shape, such as its comment.
 */
public interface ClientData {
}
