package com.tf.calc.view;

/**
 * Another name of {@link PivotCellInfo}.
 */
public class PivotFocus extends PivotCellInfo {
}
