package com.tf.calc.doc.pivot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sorts indexes of items.
 */
public class PivotItemSorter {

    /**
     * @return the indexes in ascending order
     */
    public static List<Integer> sort(List<Integer> indexes) {
        // Sorts a copy by index value, not by item value, leaving the caller's list unchanged.
        List<Integer> sorted = new ArrayList<Integer>(indexes);
        Collections.sort(sorted);
        return sorted;
    }
}
