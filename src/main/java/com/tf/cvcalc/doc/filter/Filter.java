package com.tf.cvcalc.doc.filter;

/**
 * A filter that reads a document from a file of its type.
 */
public interface Filter {

    /**
     * @return the filter id of the file type: 0 XLS, 2 CSV, 3 HTML, 7 and 8 text, 9 XLSX
     */
    int getFilterId();
}
