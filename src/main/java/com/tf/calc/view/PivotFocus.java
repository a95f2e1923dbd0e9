package com.tf.calc.view;

/**
 * Another name of {@link PivotCellInfo}.
 */
public interface PivotFocus extends PivotCellInfo {

    /** Same as {@link #getArea()}. */
    default int getAxis() {
        return getArea();
    }
}
