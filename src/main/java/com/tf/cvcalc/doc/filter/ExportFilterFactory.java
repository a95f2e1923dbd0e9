package com.tf.cvcalc.doc.filter;

import com.tf.cvcalc.ctrl.filter.txt.TextExportFilter;

/**
 * Makes the export filter of a filter id.
 */
public class ExportFilterFactory {

    /**
     * @return a new filter: 0 XLS, 2 CSV, 3 tab-separated text, 4 web page, 9 XLSX
     */
    public ExportFilter getFilter(int filterId) {
        // Every call makes a new filter, since a filter keeps the bytes of its last export.
        switch (filterId) {
        case 0:
            return new PoiExportFilter(false);
        case 9:
            return new PoiExportFilter(true);
        case 2:
        // Both ids get the same filter class, and the id is not passed to it here.
        case 3:
            return new TextExportFilter();
        case 4:
            return new HtmlExportFilter();
        default:
            throw new IllegalArgumentException("no export filter of id " + filterId);
        }
    }
}
