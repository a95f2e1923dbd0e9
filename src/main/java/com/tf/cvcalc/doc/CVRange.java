package com.tf.cvcalc.doc;

/**
 * A range as the column layout sees it: its first and last column.
 */
public interface CVRange {

    int getFirstColumn();

    int getLastColumn();
}
