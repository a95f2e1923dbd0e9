package com.tf.calc.ctrl.pivot;

/**
 * What the filter of a field drop-down applies to: the {@link PivotController} of a pivot table.
 */
public interface FilterSource {
}
