package com.tf.cvcalc.view;

import com.tf.cvcalc.doc.CellRange;

/**
 * A change of the cells of a range.
 */
public class RangeChange {

    /**
     * The range changed; ChangeNotifier counts changes and does not read this range.
     */
    private final CellRange range;

    public RangeChange(CellRange range) {
        this.range = range;
    }

    public CellRange getRange() {
        return range;
    }
}
