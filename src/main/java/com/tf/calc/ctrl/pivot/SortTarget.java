package com.tf.calc.ctrl.pivot;

/**
 * Another name of {@link PivotHandle}: the pivot table that a field drop-down works on.
 */
public interface SortTarget extends PivotHandle {
}
