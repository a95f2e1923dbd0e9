package com.tf.calc.view;

import com.tf.cvcalc.doc.CellSelection;

/**
 * The part of the grid in view.
 */
public interface CalcViewport {

    /**
     * Scrolls the active cell of the selection into view.
     */
    void showSelection(CellSelection selection);

    /**
     * @return whether the error of an edit came from a chart
     */
    boolean isChartError(Exception e);
}
