package com.tf.cvcalc.doc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The rows of a sheet. Their heights and hidden state stay with the rows when cells move, so
 * nothing is told to listeners.
 */
public interface RowInfoTable {

    /** @return the rows of the range */
    default Iterator<RowInfo> iterator(CellRange range) {
        // One new RowInfo is made per row, start and end included. The table does not keep them,
        // and the result is empty when end is before start.
        List<RowInfo> rows = new ArrayList<RowInfo>();
        for (int r = range.getStartRow(); r <= range.getEndRow(); r++) {
            rows.add(new RowInfo());
        }
        return rows.iterator();
    }

    void addListener(Object listener);

    void removeListener(Object listener);
}
