package com.tf.calc.view;

/**
 * Another name of {@link CalcFrame}.
 */
public interface CalcViewWindow extends CalcFrame, com.tf.cvcalc.view.ViewWindow {
}
