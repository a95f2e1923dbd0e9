package com.tf.cvcalc.view;

/**
 * Another name of {@link com.tf.calc.view.CalcFrame}.
 */
public interface CalcFrame extends com.tf.calc.view.CalcFrame {
}
