package com.tf.calc.view;

/**
 * Another name of {@link PivotHitInfo}.
 */
public class PivotFieldInfo extends PivotHitInfo {

    /**
     * @return true: the fields of an axis are sorted together
     */
    public boolean hasMultipleFields() {
        // The result is always true, whatever the cell.
        return true;
    }
}
