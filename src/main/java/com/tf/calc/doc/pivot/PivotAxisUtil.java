/*
 * Forwards to PivotItemUtil.
 */
package com.tf.calc.doc.pivot;

import java.util.List;

/**
 * Another name of {@link PivotItemUtil}.
 */
public class PivotAxisUtil {

    /**
     * The axis must be a PivotAxis, and level 1 picks its outermost field.
     */
    public static List<Integer> collectItemIndices(List<Integer> axis, int parentField, int parentItem, int level) {
        return PivotItemUtil.getItemIndexes(axis, parentField, parentItem, level);
    }
}
