package com.tf.calc.doc.pivot;

import java.util.concurrent.atomic.AtomicInteger;

import com.tf.calc.doc.Book;

/**
 * Names that pivot tables and their page sheets get.
 */
public class PivotUtils {

    private static final AtomicInteger TABLES = new AtomicInteger();

    /**
     * @return the name of the sheet that shows the page of the item: the item's text, or null
     *         when it is no valid sheet name
     */
    public static String getPageSheetName(Book book, PivotField field, PivotItem item) {
        // Drops backslash, slash, question mark, star, brackets and colon: "Q1/Q2" becomes "Q1Q2".
        String name = item.getName().replaceAll("[\\\\/?*\\[\\]:]", "");
        // A name made only of those characters gives null; longer names are cut to 31 characters.
        return name.isEmpty() ? null : name.substring(0, Math.min(31, name.length()));
    }

    /**
     * @return a new name "PivotTableN"
     */
    public static String newTableName() {
        // There is one count for the whole process. It starts at 1, is never reset, and names
        // already in a book are not checked.
        return "PivotTable" + TABLES.incrementAndGet();
    }
}
