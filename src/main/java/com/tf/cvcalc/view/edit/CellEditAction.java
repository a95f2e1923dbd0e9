package com.tf.cvcalc.view.edit;

/**
 * An action that inserts or changes cells.
 */
public interface CellEditAction {
}
