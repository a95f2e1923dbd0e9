/*
 * Keeps a book and a list of sheet indexes, and acts on those sheets as one selection. A range
 * selected through it goes to each listed sheet. The cell selection it reports is always the one
 * of the book's active sheet, whether or not that sheet is listed. The first index is given only
 * when the span from lowest to highest index equals the count.
 */
package com.tf.cvcalc.doc;

import java.util.List;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.Sheet;

/**
 * The sheets of a book that were selected together when it was made.
 */
public class SheetGroup implements SheetSelection {

    private final Book book;
    private final List<Integer> indexes;

    public SheetGroup(Book book, List<Integer> indexes) {
        this.book = book;
        this.indexes = indexes;
    }

    public CellSelection getRangeModel() {
        return book.getActiveSheet().getSelection();
    }

    public void select(CellRange range) {
        for (int i : indexes) {
            // Each sheet is handed the result of copy(), not the one range passed in.
            book.getSheet(i).select(range.copy());
        }
    }

    public int getFirstIndex() {
        // Example: indexes 2, 3, 4 give 4 - 2 + 1 = 3, which equals the size, so the result is 2.
        // Indexes 2, 4 give 3 against a size of 2, so -1. An empty list gives -1 for both bounds,
        // and 1 against 0, so -1.
        int first = indexes.stream().min(Integer::compare).orElse(-1);
        return getLastIndex() - first + 1 == indexes.size() ? first : -1;
    }

    public int getLastIndex() {
        return indexes.stream().max(Integer::compare).orElse(-1);
    }

    public int getCount() {
        return indexes.size();
    }

    public boolean overlaps(SheetSelection other) {
        for (int i : indexes) {
            Sheet sheet = book.getSheet(i);
            // Against another group the test is by index; against anything else it is whether that
            // object is one of these sheets.
            if (other instanceof SheetGroup ? ((SheetGroup) other).indexes.contains(i) : other == sheet) {
                return true;
            }
        }
        return false;
    }
}
