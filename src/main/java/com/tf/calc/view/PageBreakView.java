package com.tf.calc.view;

import com.tf.cvcalc.doc.RangeList;

/**
 * The grid in the page break preview.
 */
public interface PageBreakView {

    /**
     * @return the pages selected in the preview, or null when none is
     */
    RangeList getSelectedPageBreaks();
}
