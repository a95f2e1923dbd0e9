package com.tf.calc.view;

/**
 * Another name of {@link CalcFrame}.
 */
public interface CalcViewWindow extends CalcFrame {
}
