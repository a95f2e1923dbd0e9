package com.tf.calc.doc;

import com.tf.cvcalc.doc.AutoFilter;

/**
 * The filters of a sheet: its AutoFilter, if it has one.
 */
public class FilterManager {

    private final Sheet sheet;

    public FilterManager(Sheet sheet) {
        this.sheet = sheet;
    }

    public boolean isEnabled() {
        return sheet.getAutoFilter() != null;
    }

    public int getFilterCount() {
        // A sheet has at most one filter, its AutoFilter.
        return isEnabled() ? 1 : 0;
    }

    public AutoFilter getFilter(int index) {
        // The index is not looked at: every index gives the sheet's one filter, or null.
        return sheet.getAutoFilter();
    }
}
