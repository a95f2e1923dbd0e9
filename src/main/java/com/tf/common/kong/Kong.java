package com.tf.common.kong;

/**
 * A top-level window of the program that holds a document.
 */
public interface Kong {
}
