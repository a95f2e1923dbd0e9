package com.tf.calc.view;

/**
 * Ends the editing of the grid when Enter is pressed.
 */
public interface GridController {

    /**
     * @return what handles the active cell of the grid
     */
    CalcViewEditor getCellSelector();
}
