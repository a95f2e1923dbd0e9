package com.tf.cvcalc.doc;

/**
 * A sheet as the copy command sees it.
 */
public interface CalcSheet extends BaseSheet {

    RangeSelection getSelection();

    AutoFilter getAutoFilter();

    com.tf.calc.doc.Sheet getLockState();

    CellSelection getSelectedRange();
}
