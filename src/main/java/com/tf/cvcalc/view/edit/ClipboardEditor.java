package com.tf.cvcalc.view.edit;

/**
 * Another name of {@link CellEditor}.
 */
public interface ClipboardEditor extends Editor {
}
