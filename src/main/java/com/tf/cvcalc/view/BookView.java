package com.tf.cvcalc.view;

/**
 * Another name of {@link com.tf.calc.view.CalcBookView}.
 */
public interface BookView extends com.tf.calc.view.CalcBookView {
}
