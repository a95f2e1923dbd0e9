package com.tf.cvcalc.doc;

/**
 * A manual page break before a row (column), running over a span of columns (rows).
 */
public class PageBreak {

    private final int index;
    private final int min;
    private final int max;

    /**
     * The values are stored as given. In PageBreaks.remove, min and max are taken as an inclusive
     * span.
     */
    public PageBreak(int index, int min, int max) {
        this.index = index;
        this.min = min;
        this.max = max;
    }

    public int getIndex() {
        return index;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
