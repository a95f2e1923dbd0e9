package com.tf.cvcalc.view;

/**
 * Another name of {@link CalcView}.
 */
public interface ViewWindow extends CalcView {
}
