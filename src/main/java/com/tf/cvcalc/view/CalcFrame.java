package com.tf.cvcalc.view;

/**
 * Another name of the window, {@link com.tf.calc.view.CalcWindow}.
 */
public interface CalcFrame extends com.tf.calc.view.CalcFrame {

    /**
     * The window that this frame stands for, typed as a CalcWindow.
     */
    com.tf.calc.view.CalcWindow getWindow();

    Object getController(String name);
}
