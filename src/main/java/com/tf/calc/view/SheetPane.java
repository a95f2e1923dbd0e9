package com.tf.calc.view;

/**
 * The pane of a sheet, which is repainted after its cells changed.
 */
public interface SheetPane {

    void refresh();

    void repaint();
}
