package com.tf.calc.doc.pivot;

import java.util.ArrayList;

/**
 * The records of a pivot cache: the values of each field in a row of its source.
 */
public class PivotCacheRecords extends ArrayList<Object[]> {

    private final PivotCache cache;

    PivotCacheRecords(PivotCache cache) {
        this.cache = cache;
    }

    /**
     * @return the index of the record's value among the items of the field, -1 for a blank
     */
    public int getItemIndex(int field, int record) {
        // Blanks never become items, so a null value gives -1 through indexOf.
        return cache.getItems(field).indexOf(get(record)[field]);
    }
}
