package com.tf.cvcalc.view;

/**
 * Another name of {@link FilterCollection}, for the files that data is imported from.
 */
public class FileFilterSettings extends FilterCollection {

    /**
     * Same values as TEXT, CSV and ALL of FilterCollection; either name may be used.
     */
    public static final int TEXT_FILES = TEXT;
    public static final int CSV_FILES = CSV;
    public static final int ALL_FILES = ALL;
}
