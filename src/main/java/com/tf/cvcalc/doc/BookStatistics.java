package com.tf.cvcalc.doc;

import com.tf.calc.doc.Book;

/**
 * The counts of a book (sheets and cells that hold something), computed anew after the book
 * changed.
 */
public class BookStatistics {

    private final Book book;
    /**
     * Starts dirty, so the counts are known to be stale until the first recalculate.
     */
    private boolean dirty = true;
    private int cellCount;

    public BookStatistics(Book book) {
        this.book = book;
    }

    /**
     * @return whether the book changed since the counts were computed
     */
    public boolean isDirty() {
        return dirty;
    }

    public void setDirty() {
        dirty = true;
    }

    /**
     * Counts the cells anew.
     */
    public void recalculate() {
        int count = 0;
        for (int i = 0; i < book.getSheetCount(); i++) {
            // Counts every entry of each sheet's cell map.
            count += book.getSheet(i).getCellMap().size();
        }
        cellCount = count;
        dirty = false;
    }

    /**
     * Does not recalculate; callers check isDirty and call recalculate first.
     */
    public int getCellCount() {
        return cellCount;
    }
}
