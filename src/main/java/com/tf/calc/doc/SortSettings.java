package com.tf.calc.doc;

import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.SortElement;

/**
 * The keys of the last sort of a sheet.
 */
public class SortSettings {

    /**
     * Starts empty rather than null, so a sheet never sorted yields zero keys.
     */
    private SortElement[] elements = new SortElement[0];

    /**
     * Returns the stored array itself, not a copy.
     */
    public SortElement[] getElements() {
        return elements;
    }

    public void setElements(SortElement[] elements) {
        this.elements = elements;
    }

    /** @return these settings, whose keys the range and direction may pick from */
    public SortSettings getSortInfo(CellRange range, boolean rows) {
        return this;
    }
}
