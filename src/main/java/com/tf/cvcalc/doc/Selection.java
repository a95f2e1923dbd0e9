package com.tf.cvcalc.doc;

/**
 * A selection seen through its active cell.
 */
public interface Selection {

    int getActiveRow();

    int getActiveColumn();

    CellSelection copy();

    boolean isEntireSheetSelected(Book book);

    boolean isRowOrColumnSelected(Book book);

    boolean isRangeSelected(Book book);
}
