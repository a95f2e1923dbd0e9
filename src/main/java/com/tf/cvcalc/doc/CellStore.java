package com.tf.cvcalc.doc;

import java.util.Iterator;

/**
 * The stored cells of a sheet.
 */
public interface CellStore {

    /** @return the stored cells of the range */
    Iterator<Cell> cellIterator(CellRange range);

    /**
     * Listeners are kept by the store until removeListener is called with the same object.
     */
    void addListener(Object listener);

    void removeListener(Object listener);
}
