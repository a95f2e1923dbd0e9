package com.tf.cvcalc.view.edit;

/**
 * Cells copied or cut, waiting to be pasted or inserted.
 */
public interface CellEditor extends IEdit {
}
