package com.tf.calc.view;

/**
 * The pane of a sheet, which is repainted after its cells changed.
 */
public interface SheetPane {

    void refresh();

    void repaint();

    com.tf.cvcalc.doc.CvSheet getSheet();

    /**
     * Adds a child component to the pane and returns it.
     */
    java.awt.Component add(java.awt.Component c);
}
