/*
 * Passes file names through to PathUtil, and splits each range into runs of consecutive rows whose
 * row size is above 0; every run keeps the columns of the range it came from.
 */
package com.tf.cvcalc.doc;

import com.tf.common.util.PathUtil;

/**
 * Another name of {@link PathUtil}.
 */
public class DocUtil {

    public static String getFileName(String path) {
        return PathUtil.getFileName(path);
    }

    /**
     * @return the parts of the ranges whose rows are not hidden
     */
    public static RangeList getVisibleRanges(BaseSheet sheet, RangeList ranges) {
        RangeList visible = new RangeList(ranges.getSheetIndex());
        for (CellRange r : ranges.getRanges()) {
            int start = -1;
            // The loop goes one row past the end so that a run reaching the last row is still
            // closed. For example, rows 2 to 5 with row 4 at size 0 give 2–3 and 5–5.
            for (int row = r.getStartRow(); row <= r.getEndRow() + 1; row++) {
                boolean shown = row <= r.getEndRow() && sheet.getRowDimension().getSize(row) > 0;
                if (shown && start < 0) {
                    start = row;
                } else if (!shown && start >= 0) {
                    visible.add(new CellRange(start, r.getStartCol(), row - 1, r.getEndCol()));
                    start = -1;
                }
            }
        }
        return visible;
    }
}
