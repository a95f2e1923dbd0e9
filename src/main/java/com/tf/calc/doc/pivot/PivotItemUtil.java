package com.tf.calc.doc.pivot;

import java.util.List;

/**
 * The items beside an item of a pivot table.
 */
public class PivotItemUtil {

    /**
     * @return the indexes of the shown items, in their order, of the field at the level (counted
     *         from 1) of the axis
     */
    public static List<Integer> getItemIndexes(List<Integer> axis, int parentField, int parentItem, int level) {
        // Level 1 is the outer field at axis.get(0). parentField and parentItem are not read, so
        // every shown item of the field comes back whatever its parent. The list must be a
        // PivotAxis.
        return ((PivotAxis) axis).table.getField(axis.get(level - 1)).getItemOrder();
    }

    /**
     * Same as {@link #getItemIndexes(List, int, int, int)}.
     */
    public static List<Integer> collectItemIndices(List<Integer> axis, int parentField, int parentItem, int level) {
        return getItemIndexes(axis, parentField, parentItem, level);
    }
}
