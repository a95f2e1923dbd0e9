package com.tf.cvcalc.doc;

/**
 * Rows or columns of an outline, counted from 1, and a level.
 */
public class OutlineRange {

    /**
     * First and last are stored as given, with no check of their order.
     */
    private final int first;
    private final int last;

    public OutlineRange(int first, int last, byte level) {
        this.first = first;
        this.last = last;
    }

    public int getFirst() {
        return first;
    }

    public int getLast() {
        return last;
    }
}
