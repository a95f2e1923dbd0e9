package com.tf.cvcalc.doc;

/**
 * A key of a sort: the column (row) sorted by and its direction.
 */
public class SortElement {

    /**
     * The index of the column or row that is sorted by.
     */
    private final int key;
    private final boolean ascending;

    public SortElement(int key, boolean ascending) {
        this.key = key;
        this.ascending = ascending;
    }

    public int getKey() {
        return key;
    }

    public boolean isAscending() {
        return ascending;
    }
}
