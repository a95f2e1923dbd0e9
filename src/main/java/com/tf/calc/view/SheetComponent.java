package com.tf.calc.view;

/**
 * The editor of the cells of a book view, as the font size commands see it.
 */
public interface SheetComponent extends GridController {

    /**
     * The editor of the book view's cells.
     */
    CalcViewEditor getCellEditor();
}
