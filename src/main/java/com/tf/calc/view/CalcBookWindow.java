package com.tf.calc.view;

/**
 * Another name of {@link CalcFrame}.
 */
public interface CalcBookWindow extends CalcFrame {

    CalcWindow getRealWindow();

    CalcWindow getFrame();

    void propertyChange(java.beans.PropertyChangeEvent event);
}
