package com.tf.calc.view.action;

/**
 * Marks the package constructor of {@link PivotSortIndex}.
 */
class AccessMarker {
}
