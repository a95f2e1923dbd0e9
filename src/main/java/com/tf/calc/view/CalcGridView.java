package com.tf.calc.view;

/**
 * The grid of the active sheet as the colour commands see it.
 */
public interface CalcGridView {
}
