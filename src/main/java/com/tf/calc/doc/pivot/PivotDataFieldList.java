package com.tf.calc.doc.pivot;

import java.util.ArrayList;

/**
 * The data fields of a pivot table, in order.
 */
public class PivotDataFieldList extends ArrayList<PivotDataField> implements PivotDataFields {

    public int getCount() {
        return size();
    }

    /**
     * Same as {@link #getCount()}.
     */
    public int getSize() {
        return size();
    }

    /**
     * Same as {@link #getCount()}.
     */
    public int getFieldCount() {
        return size();
    }

    public PivotDataField getItem(int index) {
        return get(index);
    }

    /**
     * Same as {@link #getItem(int)}.
     */
    public PivotDataField getField(int index) {
        return get(index);
    }

    /**
     * Puts the data field of the index at another index.
     */
    public void move(int from, int to) {
        // The field is removed first, so to counts in the shortened list, e.g. moving 0 to 2 in
        // [A, B, C] gives [B, C, A].
        add(to, remove(from));
        // Keeps each data field's index equal to its place after the move.
        renumber();
    }

    /**
     * Numbers the data fields by their place.
     */
    void renumber() {
        for (int i = 0; i < size(); i++) {
            get(i).index = i;
        }
    }
}
