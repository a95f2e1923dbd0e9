package com.tf.cvcalc.doc;

/**
 * Another name of {@link BaseSheet}.
 */
public interface Sheet extends BaseSheet {

    CellSelection getSelection();
}
