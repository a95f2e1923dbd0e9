package com.tf.cvcalc.view;

/**
 * Another name of {@link AbstractBookView}.
 */
public interface BaseBookView extends AbstractBookView {
}
