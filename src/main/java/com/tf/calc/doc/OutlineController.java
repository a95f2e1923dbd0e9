package com.tf.calc.doc;

import com.tf.cvcalc.doc.RangeSelection;

/**
 * Another name of {@link Outline}.
 */
public interface OutlineController {

    /**
     * Outline shows the lines of the range again and keeps their levels.
     */
    void clearOutline(RangeSelection range, boolean rows);
}
