package com.tf.cvcalc.doc.filter;

import com.tf.cvcalc.ctrl.filter.txt.TxtImportFilter;
import com.tf.cvcalc.view.filter.html.HtmlImportFilter;

/**
 * Makes the import filter of a file type.
 */
public class ImportFilterFactory {

    /** The type of comma-separated values. */
    public static final int CSV = 2;

    /**
     * @return a new filter of the type: 0 XLS, 2 CSV, 3 HTML, 7 and 8 text, 9 XLSX
     */
    public ImportFilter getFilter(int type) {
        ImportFilter filter;
        switch (type) {
        case 0:
        // XLS and XLSX share one filter, which tells the format from the file's content.
        case 9:
            filter = new PoiImportFilter();
            break;
        case CSV:
            filter = new CsvImportFilter();
            break;
        case 3:
            filter = new HtmlImportFilter();
            break;
        case 7:
        case 8:
            filter = new TxtImportFilter();
            break;
        default:
            // Any type not listed throws.
            throw new IllegalArgumentException("no import filter of type " + type);
        }
        // The type asked for is kept as the filter id, so a text filter reports 7 or 8 as it was
        // asked.
        filter.setFilterId(type);
        return filter;
    }

    /**
     * Same as {@link #getFilter(int)}.
     */
    public Object createFilter(int type) {
        return getFilter(type);
    }
}
