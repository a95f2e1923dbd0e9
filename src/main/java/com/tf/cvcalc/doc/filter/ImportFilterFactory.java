package com.tf.cvcalc.doc.filter;

/**
 * Makes the import filter of a file type.
 */
public class ImportFilterFactory {

    /** The type of comma-separated values. */
    public static final int CSV = 2;

    /**
     * @return a new filter of the type
     */
    public Object createFilter(int type) {
        if (type == CSV) {
            return new CsvImportFilter();
        }
        throw new IllegalArgumentException("no import filter of type " + type);
    }
}
