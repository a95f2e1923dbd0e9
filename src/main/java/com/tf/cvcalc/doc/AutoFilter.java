package com.tf.cvcalc.doc;

import java.util.Map;
import java.util.TreeMap;

/**
 * The filter of a range of a sheet, whose first row holds the headers: the rows under it whose
 * cells do not show the value chosen for their column are hidden.
 */
public class AutoFilter {

    private final BaseSheet sheet;
    private final CellRange range;
    /** The value chosen for each column that filters. */
    private final Map<Integer, String> criteria = new TreeMap<Integer, String>();

    public AutoFilter(BaseSheet sheet, CellRange range) {
        this.sheet = sheet;
        this.range = range;
    }

    public CellRange getRange() {
        return range;
    }

    /**
     * @return whether a row of the range is hidden
     */
    public boolean isFiltered() {
        for (int r = range.getStartRow(); r <= range.getEndRow(); r++) {
            // A row of size zero counts as hidden; such a row anywhere in the range, the header
            // row too, makes this true.
            if (sheet.getRowDimension().getSize(r) == 0) {
                return true;
            }
        }
        return false;
    }

    /** @return the value chosen for the column, or null */
    public String getCriterion(int col) {
        return criteria.get(col);
    }

    /** Chooses the value for the column, null for all, and hides and shows the rows to match. */
    public void setCriterion(int col, String value) {
        if (value == null) {
            criteria.remove(col);
        } else {
            criteria.put(col, value);
        }
        // Every change applies all the chosen values again, not only this column's.
        apply();
    }

    /** @return whether a value is chosen for a column */
    public boolean isApplied() {
        return !criteria.isEmpty();
    }

    /** Drops the chosen values and shows every row. */
    public void clearCriteria() {
        criteria.clear();
        apply();
    }

    /**
     * Hides the rows under the headers whose cells do not show the chosen values, and shows the
     * others.
     */
    public void apply() {
        // The sheet must be a com.tf.calc.doc.Sheet, or this cast throws ClassCastException.
        com.tf.calc.doc.Sheet s = (com.tf.calc.doc.Sheet) sheet;
        // Starts below the header row, which this never hides.
        for (int r = range.getStartRow() + 1; r <= range.getEndRow(); r++) {
            boolean shown = true;
            for (Map.Entry<Integer, String> e : criteria.entrySet()) {
                // A row is shown only if it matches every chosen value exactly, case included;
                // with no value chosen, every row is shown.
                shown &= s.getCellText(r, e.getKey()).equals(e.getValue());
            }
            // Matching rows are shown even when they were hidden before the filter was applied.
            s.getRowDimension().setHidden(r, r, !shown);
        }
    }
}
