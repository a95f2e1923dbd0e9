package com.tf.calc.view.ui.text;

/**
 * Another name of {@link com.tf.cvcalc.view.ui.text.CellTextEditor}.
 */
public class CellTextEditor extends com.tf.cvcalc.view.ui.text.CellTextEditor {
}
